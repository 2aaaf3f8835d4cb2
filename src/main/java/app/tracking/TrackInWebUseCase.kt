package app.tracking

import com.google.gson.Gson
import com.google.gson.JsonElement
import net.wellavik.data.base.TrackingInfo

/**
 * Sends native screens' tracking through the web tracker (AnalyticsTracker runs it as script in the
 * tracking web view): a screen's trackingInfo from the API as a page view, and events as
 * ga_trackEventAll calls, like the web tabs' own tracking strings.
 */
class TrackInWebUseCase(private val analyticsTracker: AnalyticsTracker) {

    /** A null or non-object trackingInfo tracks nothing. */
    fun track(trackingInfo: JsonElement?) {
        if (trackingInfo?.isJsonObject == true) {
            analyticsTracker.trackPage(Gson().fromJson(trackingInfo, TrackingInfo::class.java))
        }
    }

    fun sendEvent(category: String, action: String, label: String) {
        analyticsTracker.runScript("ga_trackEventAll('$category', '$action', '$label', 0, 1);")
    }
}
