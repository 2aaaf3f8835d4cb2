/*
 * Records a failed guest list event DELETE in Crashlytics, wrapped in
 * GuestlistAPIDeleteEventException.
 */
package app.api.report.send

import app.api.exception.GuestlistAPIDeleteEventException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GuestlistEventDeleteErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(GuestlistAPIDeleteEventException(message))
    }
}
