/*
 * Searches guests by term and converts each result to the requested type through Converter. Stream
 * errors and repository failures both end as ErrorResponse.Unexpected, so callers never receive a
 * stream error from the repository call.
 */
package guest.search

import app.net.convert.Converter
import app.guest.domain.GuestRepository
import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

internal class GuestSearchImpl(
    private val guestRepository: GuestRepository,
) : GuestSearcher, Converter {
    override fun <T : Any> search(term: String, type: KClass<T>): Single<Result<List<T>, ErrorResponse>> =
        guestRepository.searchGuests(term).onErrorResumeNext(SearchErrorMapper).map {
            when (it) {
                is Success ->
                    try {
                        Success(
                            it.value.map {
                                it.convert(
                                    type
                                )
                            }
                        )
                    } catch (e: Throwable) {
                        Failure(ErrorResponse.Unexpected(e))
                    }

                is Failure -> Failure(ErrorResponse.Unexpected(it.error))
            }
        }
}
