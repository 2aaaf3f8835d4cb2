/*
 * Fetches a guest group by name from the repository and converts it to a type the caller chooses,
 * delivering failures as Result values. Stream errors first become Unexpected failures, then each
 * CustomError is mapped to an ErrorResponse.
 */
package app.guest.group.get

import app.net.convert.Converter
import app.guest.domain.repository.GroupRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import net.wellavik.core.domain.guest.domain.entities.group.GroupEntity
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

// Turns any stream error into an unexpected failure result.
private object UnexpectedGroupErrorMapper : Function<Throwable, SingleSource<out Result<GroupEntity, CustomError>>> {

    /**
     * Returning a Failure lets the later map handle stream errors the same way as repository
     * failures.
     */
    override fun apply(error: Throwable): Single<Failure<Unexpected>> =
        Single.just(Failure(Unexpected(cause = error)))
}

class DefaultGuestGroupGetter(private val guestGroupRepository: GroupRepository) :
    GuestGroupGetter,
    Converter {

    /**
     * The group comes from the repository's addGroup, and map then converts successes and
     * translates failures.
     */
    override fun <T : Any> getGroup(name: String, type: KClass<T>): Single<Result<T, ErrorResponse>> =
        guestGroupRepository.addGroup(name)
                .onErrorResumeNext(UnexpectedGroupErrorMapper)
                .map { result ->
                    when (result) {
                        is Success<GroupEntity> -> try {
                            Success(result.value.convert(type))
                        } catch (exception: Exception) {
                            // Catching here keeps a failed conversion from ending the Single with
                            // an error.
                            Failure(ErrorResponse.Unexpected(exception))
                        }
                        is Failure -> Failure(result.error.toErrorResponse())
                    }
                }

    /**
     * NotFound and BadRequest are wrapped in GetGroupError, NoInternet keeps its own response, and
     * anything else becomes Unexpected, including mapped stream errors.
     */
    private fun CustomError.toErrorResponse(): ErrorResponse = when (this) {
        is NotFound, is BadRequest -> GetGroupError.ThrowableError(this)
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> ErrorResponse.Unexpected(this)
    }
}
