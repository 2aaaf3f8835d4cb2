/*
 * Search errors, where NotFound may carry an underlying cause or none.
 */
package net.talrolor.core.vendor.domain.search

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class SearchError : ErrorResponse() {
    data class NotFound(override val cause: Throwable? = null) : SearchError()
}
