/*
 * Vendor error kinds; a BadRequest from addVendor becomes NotAdded.
 */
package vendor.data

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class VendorError : ErrorResponse() {
    data class NotAdded(override val cause: Throwable? = null) : VendorError()
}
