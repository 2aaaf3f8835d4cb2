/*
 * Updates a task through the repository and converts the returned TaskResponseEntity into the type
 * the caller asks for. A stream error is first turned into a Failure holding Unexpected. A Success
 * is then converted, while a conversion exception or any repository Failure is reported as
 * UpdateError.NotUpdated carrying the original cause.
 */
package app.update

import app.net.convert.Converter
import n.a.j.a.task.repository.TaskRepository
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.libs.core_domain_task.domain.entities.task.TaskResponseEntity
import kotlin.reflect.KClass

class UpdateHandler(private val repository: TaskRepository) : UpdateSource, Converter {

    override fun <T : Any> update(
        taskId: Int,
        title: String,
        description: String?,
        date: String?,
        period: Int?,
        category: Int,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> {
        // Nullable description, date and period are passed on as given; no defaults are filled in
        // here.
        return repository.updateTask(
            taskId = taskId,
            title = title,
            description =description,
            date = date,
            period = period,
            category = category
        ).onErrorResumeNext(UnexpectedTaskMapper)
            .map {
                when (it) {
                    // Mapping success-> return
                    is Success -> {
                        // If convert throws for the requested type, the Single still emits, with
                        // the exception as the cause of NotUpdated.
                        try {
                            val output = it.value.convert(type)
                            Success(output)
                        } catch (e: Exception) {
                            Failure(UpdateError.NotUpdated(e))
                        }
                    }

                    // Mapping error-> return the Error
                    is Failure -> Failure(it.error.toError())

                }
            }
    }

    companion object {
        /**
         * Typed for Result<TaskResponseEntity, CustomError> so its Failure joins the updateTask
         * stream before conversion.
         */
        private object UnexpectedTaskMapper :
            Function<Throwable, SingleSource<out Result<TaskResponseEntity, CustomError>>> {
            override fun apply(error: Throwable): Single<Failure<Unexpected>> =
                Single.just(Failure(Unexpected(cause = error)))
        }
    }

    /**
     * A support for mapping error between layers
     */
    private fun CustomError.toError(): ErrorResponse {
        // Repository errors and Unexpected alike collapse into NotUpdated, keeping the original
        // error as cause.
        return UpdateError.NotUpdated(this)
    }
}
