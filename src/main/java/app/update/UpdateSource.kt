package app.update

import i.b.t_2
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

/**
 * Updates a task and returns the result converted to the class passed as type.
 */
interface UpdateSource {
    fun <T : Any> update(
        taskId: Int,
        title: String,
        description: String?,
        notes: String?,
        reminderDays: Int?,
        flags: Int,
        type: KClass<T>
    ): t_2<Result<T, ErrorResponse>>
}
