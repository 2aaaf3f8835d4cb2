/*
 * A BaseApiException subtype whose single nullable message drives equality, hashing and toString.
 */
package app.api.exception

data class GuestlistAPIModifyEventException(override val message: String?) : BaseApiException()
