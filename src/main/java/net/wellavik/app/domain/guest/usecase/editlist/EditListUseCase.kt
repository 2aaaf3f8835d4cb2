/*
 * Asks the guest event repository to rename a list of an event, then turns the outcome into a
 * Result. A success value is converted to the class the caller asks for, and a failure's
 * CustomError is narrowed to an ErrorResponse by mapError. Everything runs inside the returned
 * Single, so nothing happens until it is subscribed.
 */
package net.wellavik.app.domain.guest.usecase.editlist

import app.guest.domain.repository.GuestEventRepository
import app.net.convert.Converter
import io.reactivex.Single
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import kotlin.reflect.KClass

/**
 * Renames the list listId of eventId and returns it converted to type.
 */
class EditListUseCase(private val guestEventRepository: GuestEventRepository) : Converter {

    /**
     * The repository takes eventId before listId, the reverse of this operator's parameter order.
     */
    operator fun <T : Any> invoke(listId: Int, eventId: Int, name: String, type: KClass<T>): Single<Result<T, ErrorResponse>> =
        guestEventRepository.editEventList(eventId, listId, name).map { result ->
            when (result) {
                is Success -> Success(result.value.convert(type))
                is Failure -> Failure(result.error.mapError())
            }
        }

    /**
     * NotFound and BadRequest both become EditThrowableError, which keeps the original error as
     * its cause. NoInternet keeps its own case, and any other CustomError falls to Unexpected.
     */
    private fun CustomError.mapError(): ErrorResponse = when (this) {
        is NotFound, is BadRequest -> EditErrorBase.EditThrowableError(this)
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> ErrorResponse.Unexpected(this)
    }
}
