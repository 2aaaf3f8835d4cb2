/*
 * Loads task details for two ids through the TaskDetailApi and converts the loaded value into the
 * class the caller passes, wrapped in a Result. UnexpectedErrorMapper first swaps a stream error
 * for Failure(Unexpected), so it flows on as a normal element. The map step then rewraps that
 * failure, any other repository failure and any conversion exception as this package's
 * LinkError.NotLinked.
 */
package app.task.link.single

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import n.a.j.a.task.repository.TaskDetailApi
import app.net.convert.Converter
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.libs.core_domain_task.domain.entities.TaskDetailResponseEntity

class LinkTaskUseCase(
    val repository: TaskDetailApi,
): LinkTaskGateway, Converter {
    override fun <T: Any> linkTaskById(idFirst: Int, idSecond: Int, type: KClass<T>): Single<Result<T, ErrorResponse>> =
            repository.fetchTaskDetailRange(idFirst, idSecond)
                .onErrorResumeNext(UnexpectedErrorMapper)
                .map { response ->
                    when (response) {
                        is Success -> {
                            // Exceptions from convert are caught here, so a bad conversion yields
                            // Failure(NotLinked(cause = e)) rather than an onError signal.
                            try {
                                Success(response.value.convert(type))
                            } catch (e: Exception) {
                                Failure(LinkError.NotLinked(cause = e))
                            }
                        }
                        is Failure -> Failure(response.error.toErrorResponse())
                    }
                }

    /**
     * The CustomError becomes the cause of NotLinked, so callers can still inspect what the
     * repository reported.
     */
    private fun CustomError.toErrorResponse(): ErrorResponse = LinkError.NotLinked(cause = this)

    /**
     * A singleton with no state, reused by every call. It emits one Failure whose Unexpected wraps
     * the thrown Throwable.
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
