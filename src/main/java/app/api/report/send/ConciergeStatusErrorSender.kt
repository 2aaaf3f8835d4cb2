/*
 * Records a failed concierge status call in Crashlytics, wrapped in
 * ConciergeAPIGetStatusException.
 */
package app.api.report.send

import app.api.exception.ConciergeAPIGetStatusException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ConciergeStatusErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(ConciergeAPIGetStatusException(message))
    }
}
