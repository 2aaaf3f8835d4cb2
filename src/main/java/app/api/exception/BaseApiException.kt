/*
 * Sealed root for the API errors below, so `when` over them can be exhaustive.
 */
package app.api.exception

sealed class BaseApiException : Throwable()
