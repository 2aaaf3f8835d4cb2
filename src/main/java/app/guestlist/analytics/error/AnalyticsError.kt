/*
 * Two error variants, API failure and wrapped error, each exposing its underlying Throwable as
 * cause.
 */
package app.guestlist.analytics.error

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class AnalyticsError : ErrorResponse() {
    class ApiFailure(override val cause: Throwable) : AnalyticsError()
    class ErrorWrapper(override val cause: Throwable) : AnalyticsError()
}
