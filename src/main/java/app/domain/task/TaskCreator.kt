package app.domain.task

import io.reactivex.Single

import kotlin.reflect.KClass

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

/**
 * Repository and conversion failures are both reported as Failure values, never as stream errors.
 */
interface TaskCreator {
    /**
     * Creates a task and converts the result into the given type
     */
    fun <T : Any> createTask(
        title: String,
        description: String?,
        date: String?,
        period: Int?,
        category: Int,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>>
}
