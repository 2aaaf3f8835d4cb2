package app.api.exception

/**
 * Exception used to collect errors in the Vendors Directory call.
 * @property message A descriptive message of the error.
 * @constructor Creates an instance of [VendorsDirectoryAPIGetFavouritesException].
 */
data class VendorsDirectoryAPIGetFavouritesException(override val message: String?): BaseApiException()
