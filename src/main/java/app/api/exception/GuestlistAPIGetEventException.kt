/*
 * A nullable-message BaseApiException subtype; equality and hashCode depend only on the message.
 */
package app.api.exception

data class GuestlistAPIGetEventException(override val message: String?) : BaseApiException()
