/*
 * Records a failed guest list import call in Crashlytics, wrapped in
 * GuestlistAPIImportContactsException.
 */
package app.api.report.send

import app.api.exception.GuestlistAPIImportContactsException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GuestlistImportErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(GuestlistAPIImportContactsException(message))
    }
}
