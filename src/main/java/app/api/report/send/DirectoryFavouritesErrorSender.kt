/*
 * Records the report of a failed directory favourites call in Crashlytics as a
 * VendorsDirectoryAPIGetFavouritesException.
 */
package app.api.report.send

import app.api.exception.VendorsDirectoryAPIGetFavouritesException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DirectoryFavouritesErrorSender {
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().recordException(VendorsDirectoryAPIGetFavouritesException(message))
    }
}
