/*
 * Selector error responses; ThrowableError carries an optional underlying cause.
 */
package ui.bottomsheet.model

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class SelectorError : ErrorResponse() {

    class ThrowableError(override val cause: Throwable? = null) : SelectorError()

}
