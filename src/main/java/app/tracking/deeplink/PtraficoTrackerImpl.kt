/*
 * Keeps a caller-set URL, tracking id and request code, and fires a DeepLinkListener at most once
 * between resets. trackIfMatched fires only in the IDLE state with a non-empty id and a matching
 * code, then moves to TRACKING. reset clears everything back to IDLE, but the setters leave the
 * state unchanged.
 */
package app.tracking.deeplink

class PtraficoTrackerImpl : PtraficoTracker {

    private var url: String? = null
    private var trackingId: String? = null
    private var requestCode: Int? = null
    private var state: TrackingState = TrackingState.IDLE

    override fun setUrl(url: String?) {
        this.url = url
    }

    override fun setTrackingId(trackingId: String?) {
        this.trackingId = trackingId
    }

    override fun setRequestCode(code: Int?) {
        this.requestCode = code
    }

    override fun getUrl(): String? = url

    override fun getTrackingId(): String? = trackingId

    override fun matchesRequestCode(code: Int): Boolean {
        // A null request code never matches; otherwise the tracking id must also be non-empty.
        getRequestCode() ?: return false

        return !trackingId.isNullOrEmpty() && getRequestCode() == code
    }

    override fun buildTrackingScript(url: String): String {
        // Both values are escaped, so a URL a'b becomes 'a\'b'. The URL used is the argument, not
        // the stored one.
        return "appTrackPTrafico('${escapeJs(url)}', '${escapeJs(trackingId)}');"
    }

    override fun reset() {
        url = null
        trackingId = null
        requestCode = null
        state = TrackingState.IDLE
    }

    override fun trackIfMatched(listener: DeepLinkListener, productCode: Int) {
        if (canTrack(productCode)) {
            // The state is switched before the listener is called, which blocks repeated firing
            // until reset, even if the listener calls back in.
            state = TrackingState.TRACKING
            listener.onDeepLinkReady()
        }
    }

    private fun getState(): TrackingState = state

    private fun getRequestCode(): Int? = requestCode

    private fun canTrack(productCode: Int): Boolean =
        !trackingId.isNullOrEmpty() && requestCode == productCode && getState() == TrackingState.IDLE

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private fun escapeJs(value: String?): String? =
        value?.replace("\\", "\\\\")?.replace("'", "\\'")?.replace("\n", "\\n")?.replace("\r", "\\r")
}
