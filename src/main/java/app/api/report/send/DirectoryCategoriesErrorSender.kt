/*
 * Records the report of a failed directory categories call in Crashlytics as a
 * VendorsDirectoryAPIGetCategoriesException.
 */
package app.api.report.send

import app.api.exception.VendorsDirectoryAPIGetCategoriesException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DirectoryCategoriesErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(VendorsDirectoryAPIGetCategoriesException(message))
    }
}
