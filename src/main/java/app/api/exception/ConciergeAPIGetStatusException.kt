/*
 * A data-class BaseApiException subtype; its nullable message replaces Throwable's message
 * property.
 */
package app.api.exception

data class ConciergeAPIGetStatusException(override val message: String?) : BaseApiException()
