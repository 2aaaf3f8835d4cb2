/*
 * A BaseApiException subtype with a nullable message; instances with equal messages are equal.
 */
package app.api.exception

data class GenericException(override val message: String?) : BaseApiException()
