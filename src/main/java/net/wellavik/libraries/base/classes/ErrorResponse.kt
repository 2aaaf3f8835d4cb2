/*
 * Open Throwable with two nested data-class cases, each optionally wrapping a cause.
 */
package net.wellavik.libraries.base.classes

open class ErrorResponse: Throwable(){
    data class Unexpected(override val cause: Throwable? = null): ErrorResponse()
    data class NoInternet(override val cause: Throwable? = null): ErrorResponse()
}
