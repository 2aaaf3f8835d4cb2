/*
 * Saves guests through GuestRepository, calling addGuest for a new guest and editGuest when an id
 * is given. Both paths convert the SaveGuestInput to GuestInfoInput and turn stream errors into
 * Failure(Unexpected). They then map failures to use-case errors and convert a successful
 * repository value to the caller's type T. Exceptions are caught at three points, so the Single
 * emits a Failure instead of erroring.
 */
package net.wellavik.core.domain.guest.usecases.saveguest

import app.net.convert.Converter
import io.reactivex.Single
import kotlin.reflect.KClass
import app.guest.domain.GuestRepository
import net.wellavik.core.domain.guest.domain.entities.inputs.GuestInfoInput
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class SaveGuestUseCaseImpl(
    private val guestRepository: GuestRepository
) : SaveGuestUseCase, Converter {

    /**
     * Only NoInternet keeps its own type. Every other error becomes NotSaved, including the
     * Unexpected created from a stream error.
     */
    private fun CustomError.getToUseCaseError(): ErrorResponse = when (this) {
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> SaveGuestError.NotSaved(this)
    }

    override fun <T : Any> invoke(
        id: Int,
        input: SaveGuestInput,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> {
        // Catches exceptions thrown while the stream is being built, for example by the input
        // conversion or by editGuest itself, and returns them as an already completed NotSaved
        // failure.
        return try {
            guestRepository.editGuest(id, input.convert(GuestInfoInput::class))
                .onErrorResumeNext { Single.just(Failure(Unexpected(cause = it))) }
                .map {
                    when (it) {
                        is Failure -> Failure(it.error.getToUseCaseError())
                        is Success -> try {
                            // A value that cannot be converted to type yields NotSaved with the
                            // conversion exception, and the stream does not error.
                            Success(it.value.convert(type))
                        } catch (exception: Exception) {
                            Failure(SaveGuestError.NotSaved(exception))
                        }
                    }
                }
        } catch (exception: Exception) {
            Single.just(Failure(SaveGuestError.NotSaved(exception)))
        }
    }

    override fun <T : Any> invoke(
        input: SaveGuestInput,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> {
        // Handles errors the same way as the edit path, except that addGuest receives no id.
        return try {
            guestRepository.addGuest(input.convert(GuestInfoInput::class))
                .onErrorResumeNext { Single.just(Failure(Unexpected(cause = it))) }
                .map {
                    when (it) {
                        is Failure -> Failure(it.error.getToUseCaseError())
                        is Success -> try {
                            Success(it.value.convert(type))
                        } catch (exception: Exception) {
                            Failure(SaveGuestError.NotSaved(exception))
                        }
                    }
                }
        } catch (exception: Exception) {
            Single.just(Failure(SaveGuestError.NotSaved(exception)))
        }
    }

}
