/*
 * One failure kind, NotUnlinked, optionally carrying the Throwable behind it.
 */
package app.planner.core.domain.usecases.unlinkcategory

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class UnlinkCategoryError : ErrorResponse() {
    data class NotUnlinked(override val cause: Throwable? = null) : UnlinkCategoryError()
}
