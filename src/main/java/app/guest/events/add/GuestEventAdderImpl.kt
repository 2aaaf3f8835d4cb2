/*
 * Adds an event list for a guest through the repository and hands the created ListEntity back
 * converted to the caller's class. Stream errors go to AddFailureMapper, so the stream resumes
 * with a result. Conversion exceptions become Unexpected failures. Repository failures are
 * translated by mapError.
 */
package app.guest.events.add

import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.list.ListEntity
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import app.guest.domain.repository.GuestEventRepository
import kotlin.reflect.KClass

class GuestEventAdderImpl(
    private val guestEventRepository: GuestEventRepository
) : GuestEventAdder, Converter {

    override fun <T : Any> add(
        guestId: Int,
        name: String,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> {
        return guestEventRepository.addEventList(guestId, name)
            .onErrorResumeNext(AddFailureMapper)
            .map(object : Function<Result<ListEntity, CustomError>, Result<T, ErrorResponse>> {
                override fun apply(result: Result<ListEntity, CustomError>): Result<T, ErrorResponse> {
                    return when (result) {
                        is Success -> {
                            try {
                                // Catching Exception means a conversion problem still arrives as a
                                // Failure result; a Throwable that is not an Exception still fails
                                // the stream.
                                Success(result.value.convert(type))
                            } catch (e: Exception) {
                                Failure(ErrorResponse.Unexpected(e))
                            }
                        }
                        is Failure -> {
                            Failure(result.error.mapError())
                        }
                    }
                }
            })
    }

    // Maps a repository error to the error type exposed to callers.
    private fun CustomError.mapError(): ErrorResponse {
        // NotFound and BadRequest both become AddErrorBase.AddThrowableError carrying the original
        // error. NoInternet becomes ErrorResponse.NoInternet, and any other CustomError becomes
        // ErrorResponse.Unexpected.
        return when (this) {
            is NotFound, is BadRequest -> AddErrorBase.AddThrowableError(this)
            is NoInternet -> ErrorResponse.NoInternet(this)
            else -> ErrorResponse.Unexpected(this)
        }
    }
}
