/*
 * Loads the deals entity from the repository and converts it to the caller's type, turning every
 * failure into FetchError.NotFound. Errors raised by the repository's Single are first replaced by
 * an Unexpected failure, so they reach the same Failure branch as the failures the repository
 * reports itself.
 */
package app.deals.fetch

import app.deals.repository.DealsRepository
import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import net.wellavik.core.core_domain_deal.domain.entities.DealsResponseEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

internal class DealsFetcherImpl(
    private val repository: DealsRepository
) : DealsFetcher, Converter {

    override fun <T : Any> fetch(type: KClass<T>): Single<Result<T, ErrorResponse>> {
        return repository.fetchDeals()
            .onErrorResumeNext(UnexpectedErrorMapper.instance)
            .map(object : Function<Result<DealsResponseEntity, CustomError>, Result<T, ErrorResponse>> {
                override fun apply(result: Result<DealsResponseEntity, CustomError>): Result<T, ErrorResponse> {
                    return when (result) {
                        is Success -> {
                            try {
                                // A conversion that throws does not end the stream with an error;
                                // the catch below reports it as a Failure item instead.
                                Success(result.value.convert(type))
                            } catch (e: Exception) {
                                Failure(FetchError.NotFound(e))
                            }
                        }

                        is Failure -> {
                            // A repository failure, including the Unexpected(cause = error) made
                            // by the mapper below, ends as NotFound wrapping that CustomError.
                            Failure(result.error.toErrorResponse())
                        }
                    }
                }
            })
    }

    private fun CustomError.toErrorResponse(): ErrorResponse {
        return FetchError.NotFound(this)
    }

    // Turns any stream error into an Unexpected failure.
    private class UnexpectedErrorMapper : Function<Throwable, Single<Failure<CustomError>>> {
        /**
         * The error reaches subscribers as a Failure item rather than through onError.
         */
        override fun apply(error: Throwable): Single<Failure<CustomError>> {
            return Single.just(Failure(Unexpected(cause = error)))
        }

        companion object {
            /**
             * It keeps no state, so one instance serves every call.
             */
            val instance = UnexpectedErrorMapper()
        }
    }

}
