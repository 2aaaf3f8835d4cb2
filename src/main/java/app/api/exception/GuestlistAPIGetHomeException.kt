/*
 * A BaseApiException subtype holding a nullable message that overrides Throwable's message.
 */
package app.api.exception

data class GuestlistAPIGetHomeException(override val message: String?) : BaseApiException()
