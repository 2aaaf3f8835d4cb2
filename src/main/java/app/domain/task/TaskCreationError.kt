package app.domain.task

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * All the errors that are part of the Domain / Business.
 */
sealed class TaskCreationError : ErrorResponse() {

    /**
     * Used both for repository failures and for failed conversions of a created task.
     */
    data class NotCreated(override val cause: Throwable? = null) : TaskCreationError()
}
