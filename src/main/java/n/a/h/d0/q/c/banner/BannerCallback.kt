/*
 * Banner listener that adds loadUrl and isShown; BannerManager passes isShown to BannerFactory as
 * shouldShowSpotIm.
 */
package n.a.h.d0.q.c.banner

interface BannerCallback : LinkHandler {
    fun loadUrl(url: String)
    val isShown: Boolean
}
