/*
 * Records a failed guest list guest POST in Crashlytics, wrapped in
 * GuestlistAPICreateGuestException.
 */
package app.api.report.send

import app.api.exception.GuestlistAPICreateGuestException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GuestlistGuestPostErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(GuestlistAPICreateGuestException(message))
    }
}
