package app.entities.events

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * Add, update and remove failures: the sheet calls dismiss() and then onRetry.
 */
sealed class InputError : ErrorResponse() {
    class AddError(override val cause: Throwable? = null) : InputError()
    class UpdateError(override val cause: Throwable? = null) : InputError()
    class RemoveError(override val cause: Throwable? = null) : InputError()
}
