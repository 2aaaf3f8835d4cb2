/*
 * A data-class BaseApiException subtype that carries only an optional message.
 */
package app.api.exception

data class GuestlistAPICreateGuestException(override val message: String?) : BaseApiException()
