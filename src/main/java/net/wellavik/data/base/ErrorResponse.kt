/*
 * Error code and message, both nullable, with data-class value equality.
 */
package net.wellavik.data.base

data class ErrorResponse(
    val code: Int?,
    val message : String?
)
