/*
 * Records the report of a failed directory search call in Crashlytics as a
 * VendorsDirectoryAPISearchDirectoryException.
 */
package app.api.report.send

import app.api.exception.VendorsDirectoryAPISearchDirectoryException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DirectorySearchErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(VendorsDirectoryAPISearchDirectoryException(message))
    }
}
