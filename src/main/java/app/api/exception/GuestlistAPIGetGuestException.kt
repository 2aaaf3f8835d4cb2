/*
 * A data-class BaseApiException subtype; its generated toString prints the message field.
 */
package app.api.exception

data class GuestlistAPIGetGuestException(override val message: String?) : BaseApiException()
