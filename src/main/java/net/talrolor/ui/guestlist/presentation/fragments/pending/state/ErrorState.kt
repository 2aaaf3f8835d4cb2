/*
 * Error shown by the view that carries an underlying Throwable as its cause.
 */
package net.talrolor.ui.guestlist.presentation.fragments.pending.state

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class ErrorState : ErrorResponse() {
    class ThrowableError(override val cause: Throwable) : ErrorState()
}
