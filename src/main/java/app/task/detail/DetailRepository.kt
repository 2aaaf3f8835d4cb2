/*
 * Contract for loading one task's detail by id, converted to a caller-chosen type and emitted as a
 * Single Result.
 */
package app.task.detail

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface DetailRepository {
    fun <T : Any> fetchTaskDetail(taskId: Int, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
