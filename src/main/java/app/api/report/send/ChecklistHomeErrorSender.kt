/*
 * Records a failed checklist home call in Crashlytics, wrapped in ChecklistAPIGetHomeException.
 */
package app.api.report.send

import app.api.exception.ChecklistAPIGetHomeException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ChecklistHomeErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(ChecklistAPIGetHomeException(message))
    }
}
