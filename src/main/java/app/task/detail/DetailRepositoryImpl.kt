/*
 * Loads a task's detail through TaskRepository and returns it as a Result of the caller's type
 * with detail-specific errors. DetailErrorMapper first turns any upstream stream error into a
 * Failure(Unexpected), so the following map handles every outcome as a Result. Successes are
 * converted with Converter's convert. Failures and conversion exceptions both become
 * DetailError.NotFound.
 */
package app.task.detail

import n.a.j.a.task.repository.TaskRepository
import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.libs.core_domain_task.domain.entities.TaskDetailResponseEntity
import kotlin.reflect.KClass

class DetailRepositoryImpl(
    private val repository: TaskRepository
) : DetailRepository, Converter {

    /**
     * Example: an upstream error E becomes Failure(Unexpected(E)), then NotFound(E), because
     * mapError keeps only the cause of the CustomError.
     */
    override fun <T : Any> fetchTaskDetail(taskId: Int, type: KClass<T>) =

        repository.fetchTaskDetail(taskId).onErrorResumeNext(DetailErrorMapper).map {
            when (it) {
                is Failure -> Failure(mapError(it.error))
                is Success -> try {
                    Success(it.value.convert(type))
                } catch (e: Exception) {
                    Failure(DetailError.NotFound(e))
                }
            }
        }

    private fun mapError(e: CustomError): ErrorResponse {
        return DetailError.NotFound(e.cause)
    }

    private object DetailErrorMapper : Function<Throwable, SingleSource<out Result<TaskDetailResponseEntity, CustomError>>> {
        override fun apply(error: Throwable): Single<Failure<Unexpected>> {
            return Single.just(Failure(Unexpected(cause = error)))
        }
    }
}
