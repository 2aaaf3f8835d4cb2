/*
 * Sealed error type for adding, wrapping a caught throwable.
 */
package app.guest.events.add

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class AddErrorBase : ErrorResponse() {

    class AddThrowableError(override val cause: Throwable?) : AddErrorBase()

}
