/*
 * Loads obvabex task info through TaskRepository and returns it as a Result of the caller's type.
 * ObvabexErrorMapper first turns any upstream stream error into a Failure(Unexpected), so the
 * following map handles every outcome as a Result. Successes go through Converter's convert, and
 * an Exception thrown there becomes ObvabexError.NotFound. Failures pass through mapError, which
 * keeps a missing connection apart from other errors.
 */
package app.task.obvabex

import n.a.j.a.task.repository.TaskRepository
import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.libs.core_domain_task.domain.entities.ObvabexTaskInfoResponseEntity
import kotlin.reflect.KClass

class ObvabexRepositoryImpl(
        private val taskRepository: TaskRepository
) : ObvabexRepository, Converter {

    override fun <T : Any> fetchObvabexInfo(type: KClass<T>) =

            taskRepository.fetchObvabexInfo()
                    .onErrorResumeNext(ObvabexErrorMapper)
                    .map {
                        when (it) {
                            is Failure -> Failure(mapError(it.error))
                            is Success -> try {
                                Success(it.value.convert(type))
                            } catch (e: Exception) {
                                Failure(ObvabexError.NotFound(e))
                            }
                        }
                    }

    /**
     * A NoInternet CustomError maps to ErrorResponse.NoInternet. Anything else, including the
     * Unexpected produced by the stream mapper, maps to NotFound. Both keep the CustomError itself
     * as the cause.
     */
    private fun mapError(e: CustomError): ErrorResponse {
        return when (e) {
            is NoInternet -> ErrorResponse.NoInternet(e)
            else -> ObvabexError.NotFound(e)
        }
    }

    private object ObvabexErrorMapper : Function<Throwable, SingleSource<out Result<ObvabexTaskInfoResponseEntity, CustomError>>> {
        override fun apply(exception: Throwable): Single<Failure<Unexpected>> {
            return Single.just(Failure(Unexpected(cause = exception)))
        }
    }

}
