/*
 * Records a failed guest list guest GET in Crashlytics, wrapped in GuestlistAPIGetGuestException.
 */
package app.api.report.send

import app.api.exception.GuestlistAPIGetGuestException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GuestlistGuestGetErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(GuestlistAPIGetGuestException(message))
    }
}
