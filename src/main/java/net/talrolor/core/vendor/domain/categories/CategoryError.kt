/*
 * Defines category errors, where NotFound can optionally wrap the underlying cause.
 */
package net.talrolor.core.vendor.domain.categories

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class CategoryError : ErrorResponse() {
    data class NotFound(override val cause: Throwable? = null) : CategoryError()
}
