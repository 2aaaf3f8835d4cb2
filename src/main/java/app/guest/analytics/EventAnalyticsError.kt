/*
 * Defines the analytics-specific failure for when event analytics cannot be found.
 */
package app.guest.analytics

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class EventAnalyticsError : ErrorResponse() {
    class AnalyticsNotFound(override val cause: Throwable?) : EventAnalyticsError()
}
