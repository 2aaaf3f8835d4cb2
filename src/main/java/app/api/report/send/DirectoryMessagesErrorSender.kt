/*
 * Records a failed directory messages call's report in Crashlytics as a
 * VendorsDirectoryAPIGetMessagesException.
 */
package app.api.report.send

import app.api.exception.VendorsDirectoryAPIGetMessagesException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DirectoryMessagesErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(VendorsDirectoryAPIGetMessagesException(message))
    }
}
