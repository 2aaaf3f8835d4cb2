/*
 * Mutable current and maximum scroll offsets, plus state and per-URL permission checks.
 */
package app.geolocation

interface ScrollOffsetController {
    var scroll: Float
    var maxScroll: Float
    fun getState(): Int
    fun setMinScroll(minScroll: Float)
    fun isAllowedUrl(url: String): Boolean
}
