/*
 * Adds a text note to the task with the given id, returning a Boolean result.
 */
package n.a.j.a.task.note.usecase

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

internal interface TaskNoteUseCase {
    fun addNote(text: String, taskId: Int): Single<Result<Boolean, ErrorResponse>>
}
