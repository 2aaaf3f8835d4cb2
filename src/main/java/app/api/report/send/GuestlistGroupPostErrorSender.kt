/*
 * Records a failed guest list group POST in Crashlytics, wrapped in
 * GuestlistAPICreateGroupException.
 */
package app.api.report.send

import app.api.exception.GuestlistAPICreateGroupException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GuestlistGroupPostErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(GuestlistAPICreateGroupException(message))
    }
}
