/*
 * Creates a task through the repository and converts the returned entity into the class the caller
 * asks for, using Converter. Errors thrown by the repository first become Failure(Unexpected)
 * through TaskErrorMapper. Every failure path, whether a repository failure, a thrown error or a
 * conversion exception, reaches the caller as TaskCreationError.NotCreated.
 */
package app.domain.task

import io.reactivex.Single

import kotlin.reflect.KClass

import app.net.convert.Converter

import n.a.j.a.task.repository.TaskRepository

import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

class TaskCreatorImpl(private val repository: TaskRepository) : TaskCreator, Converter {

    override fun <T : Any> createTask(
        title: String,
        description: String?,
        date: String?,
        period: Int?,
        category: Int,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> {
        return repository.createTask(
            title = title,
            description = description,
            date = date,
            period = period,
            category = category
        )
            .onErrorResumeNext(TaskErrorMapper) // This will give as a Single<Failure<Unexpected>>
            .map { result ->
                when (result) {
                    is Success -> try {
                        // A failed conversion is caught here and turned into a Failure value, so
                        // the Single still emits a Result instead of signalling an error.
                        val customEntity = result.value.convert(type)
                        Success(customEntity)
                    } catch (e: Exception) {
                        Failure(TaskCreationError.NotCreated(e))
                    }

                    is Failure -> Failure(toErrorResponse(result.error))
                }
            }
    }

    /**
     * NoInternet and Unexpected errors both end up as NotCreated, with the original CustomError
     * kept as cause.
     */
    private fun toErrorResponse(error: CustomError): ErrorResponse {
        return TaskCreationError.NotCreated(error)
    }
}
