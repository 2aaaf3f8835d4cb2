package app.domain.errors

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * All the errors that are part of the Domain / Business.
 */
sealed class UseCaseError : ErrorResponse() {

    /**
     * Used for every failure that is not a lost connection; cause keeps the original error.
     */
    data class NotChanged(override val cause: Throwable? = null) : UseCaseError()
}
