/*
 * A data-class error under BaseApiException that holds one nullable message string.
 */
package app.api.exception

data class GuestlistAPICreateEventException(override val message: String?) : BaseApiException()
