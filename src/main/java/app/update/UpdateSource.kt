/*
 * Contract for updating a task's fields by id. The type argument chooses the class the updated
 * task is returned as, wrapped in a Result.
 */
package app.update

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface UpdateSource {
    fun <T : Any> update(
        taskId: Int,
        title: String,
        description: String?,
        date: String?,
        period: Int?,
        category: Int,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>>
}
