package app.api.exception

/**
 * Exception used to collect errors in web requests.
 * @property message A descriptive message of the error.
 * @constructor Creates an instance of [WebRequestException].
 */
data class WebRequestException(override val message: String?): BaseApiException()
