/*
 * Records a failed guest list event GET in Crashlytics, wrapped in GuestlistAPIGetEventException.
 */
package app.api.report.send

import app.api.exception.GuestlistAPIGetEventException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GuestlistEventGetErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(GuestlistAPIGetEventException(message))
    }
}
