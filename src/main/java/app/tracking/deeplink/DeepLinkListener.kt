/*
 * A functional interface; PtraficoTrackerImpl.trackIfMatched invokes it when tracking starts.
 */
package app.tracking.deeplink

fun interface DeepLinkListener {
    fun onDeepLinkReady()
}
