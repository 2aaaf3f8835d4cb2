/*
 * A data-class BaseApiException subtype whose only state is a nullable message.
 */
package app.api.exception

data class HomeDirectoryAPIGetHomeException(override val message: String?) : BaseApiException()
