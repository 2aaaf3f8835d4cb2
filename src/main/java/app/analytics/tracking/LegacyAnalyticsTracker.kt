/*
 * Adapts this contract onto app.tracking.AnalyticsTracker: page data arrives as JSON, is parsed by
 * Gson into TrackingInfo and passed to trackPage, while each event becomes a ga_trackEventAll
 * JavaScript call handed to runScript.
 */
package app.analytics.tracking

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import kotlin.reflect.KClass
import net.wellavik.data.base.TrackingInfo

class LegacyAnalyticsTracker(
    private val analytics: app.tracking.AnalyticsTracker
) : AnalyticsTracker {

    override fun track(info: JsonElement) {
        // A parse failure yields null, so malformed JSON is logged and dropped instead of tracked.
        fromJson(info, TrackingInfo::class)?.let(analytics::trackPage)
    }

    override fun trackEvent(
        category: String,
        action: String,
        label: String,
        value: Int,
        hitCount: Int
    ) {
        // Strings are escaped and single-quoted, while value and hitCount go in as bare integers;
        // a label of it's becomes 'it\'s'.
        val script = "ga_trackEventAll('${category.escapeJs()}', '${action.escapeJs()}', '${label.escapeJs()}', $value, $hitCount);"
        analytics.runScript(script)
    }

    private fun <T : Any> fromJson(element: JsonElement, type: KClass<T>): T? {
        return try {
            val gson = Gson()
            gson.fromJson(element, type.java)
        } catch (e: JsonSyntaxException) {
            Log.d(element.javaClass.simpleName, "", e)
            null
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private fun String.escapeJs(): String =
        replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
}
