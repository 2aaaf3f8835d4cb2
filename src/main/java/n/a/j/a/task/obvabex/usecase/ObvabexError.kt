package n.a.j.a.task.obvabex.usecase

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * Obvabex errors other than a missing connection; NotAdded keeps the repository error as its
 * cause.
 */
public sealed class ObvabexError : ErrorResponse() {
   public data class NotAdded(override val cause: Throwable? = null) : ObvabexError()
}
