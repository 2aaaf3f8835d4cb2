/*
 * Import-screen error; the cause of CauseError defaults to null.
 */
package lanmerex.state

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class ImportErrorResponse : ErrorResponse() {
    class CauseError(override val cause: Throwable? = null) : ImportErrorResponse()
}
