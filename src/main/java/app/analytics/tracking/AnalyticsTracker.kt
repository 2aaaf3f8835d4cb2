/*
 * Contract for sending page tracking data and event hits to analytics.
 */
package app.analytics.tracking

import com.google.gson.JsonElement

interface AnalyticsTracker {
    fun track(info: JsonElement)
    fun trackEvent(category: String, action: String, label: String, value: Int, hitCount: Int)
}
