package net.wellavik.app.domain.guest.usecase.editlist

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * Edit-specific errors, so callers can tell them from generic ErrorResponse cases.
 */
sealed class EditErrorBase : ErrorResponse() {

    class EditThrowableError(override val cause: Throwable?) : EditErrorBase()
}
