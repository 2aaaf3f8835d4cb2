/*
 * Records a failed tools/main call in Crashlytics, wrapped in HomeDirectoryAPIGetHomeException.
 */
package app.api.report.send

import app.api.exception.HomeDirectoryAPIGetHomeException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ToolsMainErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(HomeDirectoryAPIGetHomeException(message))
    }
}
