/*
 * Sends a partial profile update built only from the supplied values, and reports success as a
 * boolean derived from the response's error field.
 */
package homescreen.profile

import app.tools.api.ProfileApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ProfileUpdater(
        private val service: ProfileApi
) {
    fun updateProfile(ownerName: String?,
                      ownerRole: String?,
                      partnerName: String?,
                      partnerRole: String?,
                      date: String?,
                      vendorId: String?,
                      vendorName: String?,
                      listedVendor: Boolean?): Single<Boolean> {
        // Every string field is added only when it is neither null nor empty, so passing "" or
        // null leaves that key out of the request entirely.
        val params = mutableMapOf<String, Any>()
        if (!ownerName.isNullOrEmpty()) {
            params["ownerName"] = ownerName!!
        }
        if (!ownerRole.isNullOrEmpty()) {
            params["ownerRole"] = ownerRole!!
        }
        if (!partnerName.isNullOrEmpty()) {
            params["partnerName"] = partnerName!!
        }
        if (!partnerRole.isNullOrEmpty()) {
            params["partnerRole"] = partnerRole!!
        }
        if (!date.isNullOrEmpty()) {
            params["date"] = date!!
        }
        if (!vendorId.isNullOrEmpty()) {
            params["vendorId"] = vendorId!!
        }
        if (!vendorName.isNullOrEmpty()) {
            params["vendorName"] = vendorName!!
        }
        // The flag is sent as an integer, for example true becomes 1 and false becomes 0, and a
        // null flag omits the key.
        if (listedVendor != null) {
            params["listedVendor"] = listedVendor.toInt()
        }
        return service.updateProfile(params)
            .subscribeOn(Schedulers.io())
            .map { it.error == null }
    }

    /**
     * Null and false both map to 0, though the single caller already skips null before calling it.
     */
    fun Boolean?.toInt() = if (this == null) 0 else if (this) 1 else 0
}
