/*
 * Fetches the task list from TaskRepository and hands it back as a Result of the class the caller
 * names. Inside fetch, TaskListErrorMapper first catches an error signal of the repository Single
 * and emits a Failure in its place. The map step then converts a Success payload with Converter's
 * convert and sends a Failure through mapCustomError. Subscribers therefore receive repository
 * errors as Failure items instead of onError.
 */
package n.a.j.a.d.tasklist

import app.net.convert.Converter
import n.a.j.a.task.repository.TaskRepository
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.libs.core_domain_task.domain.entities.tasklist.TaskListResponseEntity

class TaskListRepositoryImpl(
    private val repository: TaskRepository
) : TaskListFetcher, Converter {

    override fun <T : Any> fetch(type: KClass<T>): Single<Result<T, ErrorResponse>> =
        repository.fetchTaskList().onErrorResumeNext(TaskListErrorMapper).map { result ->
            when (result) {
                is Success -> {
                    // If convert throws an Exception, the result is
                    // Failure(ErrorResponse.Unexpected(e)). Throwables outside Exception pass
                    // through uncaught.
                    try {
                        Success(result.value.convert(type))
                    } catch (e: Exception) {
                        Failure(
                            ErrorResponse.Unexpected(e)
                        )
                    }
                }
                is Failure -> {
                    Failure(mapCustomError(result.error))
                }
            }
        }

    /**
     * NotFound becomes the task-specific TaskListNotFoundError and NoInternet becomes
     * ErrorResponse.NoInternet. Anything else becomes ErrorResponse.Unexpected, including the
     * Unexpected from TaskListErrorMapper. The incoming error is handed to each one.
     */
    private fun mapCustomError(e: CustomError) = when (e) {
        is NotFound -> TaskListError.TaskListNotFoundError(e)
        is NoInternet -> ErrorResponse.NoInternet(e)
        else -> ErrorResponse.Unexpected(e)
    }

    /**
     * Serves as the onErrorResumeNext fallback. A repository error e resumes as
     * Single.just(Failure(Unexpected(e))), and the map then yields
     * Failure(ErrorResponse.Unexpected(Unexpected(e))).
     */
    object TaskListErrorMapper :
        Function<Throwable, SingleSource<out Result<TaskListResponseEntity, CustomError>>> {
        override fun apply(error: Throwable): Single<Failure<Unexpected>> =
            Single.just(
                Failure(Unexpected(cause = error))
            )
    }
}
