/*
 * The contract for a tracker that stores a URL, a tracking id and a request code, checks codes
 * against them, and fires a listener.
 */
package app.tracking.deeplink

interface PtraficoTracker {
    fun trackIfMatched(listener: DeepLinkListener, productCode: Int)
    fun setUrl(url: String?)
    fun setTrackingId(trackingId: String?)
    fun setRequestCode(code: Int?)
    fun getUrl(): String?
    fun getTrackingId(): String?
    fun matchesRequestCode(code: Int): Boolean
    fun reset()
    fun buildTrackingScript(url: String): String
}
