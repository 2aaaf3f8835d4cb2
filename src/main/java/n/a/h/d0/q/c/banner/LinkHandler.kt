/*
 * One callback for opening a URL; both url and screen may be null.
 */
package n.a.h.d0.q.c.banner

interface LinkHandler {
    fun openLink(url: String?, screen: String?)
}
