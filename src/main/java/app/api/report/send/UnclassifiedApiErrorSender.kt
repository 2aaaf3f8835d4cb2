/*
 * Records native call failures that match no known route in Crashlytics as a GenericException.
 */
package app.api.report.send

import app.api.exception.GenericException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class UnclassifiedApiErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(GenericException(message))
    }
}
