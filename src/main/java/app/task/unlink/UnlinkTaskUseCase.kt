/*
 * Fetches the details of one task by id and converts them into the type the caller requests,
 * wrapped in a Result. UnexpectedErrorMapper turns a thrown stream error into Failure(Unexpected)
 * first. The map step then reports every repository failure, and any exception thrown while
 * converting, as UnlinkError.NotUnlinked.
 */
package app.task.unlink

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import n.a.j.a.task.repository.TaskDetailRepository
import app.net.convert.Converter
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.libs.core_domain_task.domain.entities.TaskDetailResponseEntity

class UnlinkTaskUseCase(
    val repository: TaskDetailRepository,
): UnlinkTaskGateway, Converter {
    override fun <T : Any> unlinkTask(id: Int, type: KClass<T>): Single<Result<T, ErrorResponse>> =
        repository.fetchTaskDetail(id)
            .onErrorResumeNext(UnexpectedErrorMapper)
            .map { response ->
                when (response) {
                    is Success -> {
                        // If convert throws, the exception is kept as the cause of NotUnlinked
                        // rather than failing the Single.
                        try {
                            Success(response.value.convert(type))
                        } catch (e: Exception) {
                            Failure(UnlinkError.NotUnlinked(cause = e))
                        }
                    }
                    is Failure -> Failure(response.error.toErrorResponse())
                }
            }

    /**
     * Wraps the repository's CustomError as the cause, so the original reason survives the change
     * of error type.
     */
    private fun CustomError.toErrorResponse(): ErrorResponse = UnlinkError.NotUnlinked(cause = this)

    /**
     * A shared, stateless fallback. It has the same element type as fetchTaskDetail's stream, so
     * onErrorResumeNext can substitute it.
     */
    object UnexpectedErrorMapper : Function<Throwable, SingleSource<out Result<TaskDetailResponseEntity, CustomError>>> {
        override fun apply(it: Throwable): Single<Result<TaskDetailResponseEntity, CustomError>> =
            Single.just(
                Failure(
                    Unexpected(cause = it)
                )
            )
    }
}
