/*
 * Records a failed checklist task call's report in Crashlytics, wrapped in
 * ChecklistAPIGetTaskDetailException.
 */
package app.api.report.send

import app.api.exception.ChecklistAPIGetTaskDetailException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ChecklistTaskErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(ChecklistAPIGetTaskDetailException(message))
    }
}
