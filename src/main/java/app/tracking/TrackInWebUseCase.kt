package app.tracking

import app.analytics.tracking.AnalyticsTracker
import com.google.gson.JsonElement

/**
 * Sends native screens' tracking the way the web tabs track (AnalyticsTracker runs it as script in
 * the tracking web view): a screen's trackingInfo from the API as a page view, and events as
 * ga_trackEventAll(category, action, label, 0, 1) calls.
 */
class TrackInWebUseCase(private val analyticsTracker: AnalyticsTracker) {

    /** A null or non-object trackingInfo tracks nothing. */
    fun track(trackingInfo: JsonElement?) {
        if (trackingInfo?.isJsonObject == true) analyticsTracker.track(trackingInfo)
    }

    fun sendEvent(category: String, action: String, label: String) {
        analyticsTracker.trackEvent(category, action, label, 0, 1)
    }
}
