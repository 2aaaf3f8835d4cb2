/*
 * Contract for deleting a task by id, reporting a Boolean on success or an ErrorResponse.
 */
package app.deleteonline

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface DeleteOnlineSource {
    fun delete(taskId: Int): Single<Result<Boolean, ErrorResponse>>
}
