/*
 * Loads the guest home data and hands it back converted to the type the caller asks for, wrapped
 * in a Result. GuestHomeErrorMapper first turns errors emitted by the upstream Single into a
 * Failure carrying Unexpected. Those errors then reach the map step like any other failure instead
 * of ending the stream. That step converts success values through Converter and sorts failures
 * through mapFailure into the ErrorResponse types callers see.
 */
package guest.home

import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import app.net.convert.Converter
import kotlin.reflect.KClass
import app.guest.domain.GuestRepository
import net.wellavik.core.domain.guest.domain.entities.home.GuestHomeEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class GuestListRepositoryImpl(private val guestRepository: GuestRepository) : GuestListSource, Converter {

    override fun <T : Any> getGuests(type: KClass<T>): Single<Result<T, ErrorResponse>> =
            guestRepository.getGuestHome()
                .onErrorResumeNext(GuestHomeErrorMapper.instance)
                .map { result ->
                    when (result) {
                        is Success  -> try {
                            // If conversion throws, the exception becomes the cause of an
                            // unexpected failure rather than an error on the Single.
                            Success(result.value.convert(type))
                        } catch (exception: Exception) {
                            Failure(ErrorResponse.Unexpected(exception))
                        }
                        is Failure  -> Failure(result.error.mapFailure())
                    }
                }

    /**
     * NotFound becomes the guest home error and NoInternet keeps its own kind. Anything else,
     * including the Unexpected built by GuestHomeErrorMapper, ends as ErrorResponse.Unexpected.
     */
    private fun CustomError.mapFailure(): ErrorResponse =
            when (this) {
                is NotFound   -> GuestHomeError.ExceptionError(this)
                is NoInternet -> ErrorResponse.NoInternet(this)
                else          -> ErrorResponse.Unexpected(this)
            }

    // Turns an error thrown while loading guests into an unexpected failure result.
    class GuestHomeErrorMapper<T, R> : Function<Throwable, SingleSource<out Result<out GuestHomeEntity, out CustomError>>> {

        override fun apply(error: Throwable): Single<Failure<Unexpected>> = Single.just(Failure(Unexpected(cause = error)))

        companion object {
            // One shared instance serves every call, since the mapper holds no state.
            internal val instance = GuestHomeErrorMapper<Any, Any>()
        }
    }
}
