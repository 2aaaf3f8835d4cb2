/*
 * Records a failed guest list event POST in Crashlytics, wrapped in
 * GuestlistAPICreateEventException.
 */
package app.api.report.send

import app.api.exception.GuestlistAPICreateEventException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GuestlistEventPostErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(GuestlistAPICreateEventException(message))
    }
}
