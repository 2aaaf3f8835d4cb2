/*
 * Two error outcomes, for a failed change and a failed delete, each optionally carrying its cause.
 */
package app.checklist.state

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class ChangeOutcome : ErrorResponse() {
  data class NotChanged(override val cause: Throwable? = null) : ChangeOutcome()
  data class NotDeleted(override val cause: Throwable? = null) : ChangeOutcome()
}
