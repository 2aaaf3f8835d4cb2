/*
 * Records failures of calls not marked native in Crashlytics as a WebRequestException.
 */
package app.api.report.send

import app.api.exception.WebRequestException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WebRequestErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(WebRequestException(message))
    }
}
