/*
 * Records a failed guest list home call in Crashlytics, wrapped in GuestlistAPIGetHomeException.
 */
package app.api.report.send

import app.api.exception.GuestlistAPIGetHomeException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GuestlistHomeErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(GuestlistAPIGetHomeException(message))
    }
}
