/*
 * Error payload pairing an optional numeric code with an optional message.
 */
package net.wellavik.datalegacy.api.responses.base

data class ErrorResponse(val code: Int?, val message: String?)
