/*
 * A BaseApiException subtype whose sole constructor value is a nullable message.
 */
package app.api.exception

data class GuestlistAPIDeleteEventException(override val message: String?) : BaseApiException()
