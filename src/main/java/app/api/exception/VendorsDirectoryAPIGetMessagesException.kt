package app.api.exception

/**
 * Exception used to collect errors in the Vendors Directory call.
 * @property message A descriptive message of the error.
 * @constructor Creates an instance of [VendorsDirectoryAPIGetMessagesException].
 */
data class VendorsDirectoryAPIGetMessagesException(override val message: String?): BaseApiException()
