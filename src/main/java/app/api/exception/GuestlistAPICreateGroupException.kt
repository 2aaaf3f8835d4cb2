/*
 * A BaseApiException subtype whose message may be null and decides equals and hashCode.
 */
package app.api.exception

data class GuestlistAPICreateGroupException(override val message: String?) : BaseApiException()
