package app.tracking

import com.google.gson.Gson
import com.google.gson.JsonElement
import net.wellavik.data.base.TrackingInfo

/**
 * Tracks the native screens in the tracking web view, as the web pages track themselves: a page
 * view from the trackingInfo a response carries, and events as ga_trackEventAll calls.
 */
class TrackInWebUseCase(private val analyticsTracker: AnalyticsTracker) {

    /**
     * Anything but a JSON object (null, or a response without tracking) tracks nothing.
     */
    fun track(trackingInfo: JsonElement?) {
        trackingInfo?.takeIf { it.isJsonObject }?.let {
            analyticsTracker.trackPage(Gson().fromJson(it, TrackingInfo::class.java))
        }
    }

    fun trackEvent(category: String, action: String, label: String) {
        analyticsTracker.runScript("ga_trackEventAll('${escape(category)}', '${escape(action)}', '${escape(label)}', 0, 1);")
    }

    private fun escape(text: String) = text.replace("\\", "\\\\").replace("'", "\\'")
}
