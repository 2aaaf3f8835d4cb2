package app.delete

import i.b.t_2
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

/**
 * Deletes a task by id. Errors come back as ErrorResponse inside the Result.
 */
interface DeleteSource {
    fun delete(taskId: Int): t_2<Result<Boolean, ErrorResponse>>
}
