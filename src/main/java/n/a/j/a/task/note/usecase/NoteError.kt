/*
 * Note errors; NotAdded holds the repository error as its cause.
 */
package n.a.j.a.task.note.usecase

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class NoteError : ErrorResponse() {
    public data class NotAdded(override val cause: Throwable? = null) : NoteError()
}
