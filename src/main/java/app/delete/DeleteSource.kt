/*
 * Contract for deleting a task by id, reporting a Boolean or an ErrorResponse.
 */
package app.delete

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface DeleteSource {
    fun delete(taskId: Int): Single<Result<Boolean, ErrorResponse>>
}
