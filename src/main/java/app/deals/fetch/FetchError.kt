/*
 * Errors the fetchers report; NotFound carries the underlying throwable, if any.
 */
package app.deals.fetch

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class FetchError : ErrorResponse() {

    data class NotFound(override val cause: Throwable? = null) : FetchError()

}
