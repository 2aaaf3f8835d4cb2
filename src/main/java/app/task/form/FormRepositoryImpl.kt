/*
 * Loads task form data through TaskRepository and returns it as a Result of the caller's type with
 * form-specific errors. FormErrorMapper turns any upstream stream error into a Failure(Unexpected)
 * before the map runs, so the map sees every outcome as a Result. Successes go through Converter's
 * convert. An Exception thrown there becomes FormError.NotFound, with that exception as its cause.
 */
package app.task.form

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
import net.wellavik.libs.core_domain_task.domain.entities.taskformdata.TaskFormResponseEntity
import kotlin.reflect.KClass

class FormRepositoryImpl(
    private val repository: TaskRepository
) : FormRepository, Converter {

    override fun <T : Any> fetchForms(type: KClass<T>) =

        repository.fetchTaskFormData().onErrorResumeNext(FormErrorMapper).map {
            when (it) {
                is Success -> try {
                    Success(it.value.convert(type))
                } catch (e: Exception) {
                    Failure(FormError.NotFound(e))
                }
                is Failure -> Failure(mapError(it.error))
            }
        }

    /**
     * The whole CustomError is kept as the cause, so an upstream error E ends as
     * NotFound(Unexpected(E)).
     */
    private fun mapError(e: CustomError): ErrorResponse {
        return FormError.NotFound(e)
    }

    private object FormErrorMapper : Function<Throwable, SingleSource<out Result<TaskFormResponseEntity, CustomError>>> {
        override fun apply(error: Throwable): Single<Failure<Unexpected>> {
            return Single.just(Failure(Unexpected(cause = error)))
        }
    }
}
