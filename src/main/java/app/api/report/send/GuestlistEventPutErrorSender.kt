/*
 * Records a failed guest list event PUT in Crashlytics, wrapped in
 * GuestlistAPIModifyEventException.
 */
package app.api.report.send

import app.api.exception.GuestlistAPIModifyEventException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GuestlistEventPutErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(GuestlistAPIModifyEventException(message))
    }
}
