/*
 * A data-class BaseApiException subtype with one optional message; equal messages mean equal
 * instances.
 */
package app.api.exception

data class GuestlistAPIImportContactsException(override val message: String?) : BaseApiException()
