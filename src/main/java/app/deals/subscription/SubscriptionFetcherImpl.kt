/*
 * Asks the repository about the given deal ids and passes a successful value through unchanged,
 * while every failure becomes SubscriptionError.NotSubscribed. Errors raised by the repository's
 * Single are first turned into an Unexpected failure, so they are wrapped the same way as reported
 * failures.
 */
package app.deals.subscription

import app.deals.repository.DealsRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

internal class SubscriptionFetcherImpl(
    private val repository: DealsRepository
) : SubscriptionFetcher {

    override fun fetchStatus(vararg dealIds: Int): Single<Result<Any, ErrorResponse>> {
        // Keeps the ids in the order given, duplicates included; calling with no ids sends an
        // empty list.
        val onlyIds = dealIds.toList()
        return repository.fetchDealsByIds(onlyIds)
            .onErrorResumeNext(UnexpectedErrorMapper.instance)
            .map(object : Function<Result<Any, CustomError>, Result<Any, ErrorResponse>> {
                override fun apply(result: Result<Any, CustomError>): Result<Any, ErrorResponse> {
                    // For example, an Unexpected failure with some cause comes out as
                    // NotSubscribed(Unexpected(cause)).
                    return when (result) {
                        is Failure -> Failure(result.error.toErrorResponse())
                        is Success -> result
                    }
                }
            })
    }

    private fun CustomError.toErrorResponse(): ErrorResponse {
        return SubscriptionError.NotSubscribed(this)
    }

    // Turns any stream error into an Unexpected failure.
    private class UnexpectedErrorMapper : Function<Throwable, Single<Failure<CustomError>>> {
        override fun apply(error: Throwable): Single<Failure<CustomError>> {
            return Single.just(Failure(Unexpected(cause = error)))
        }

        companion object {
            /**
             * A single stateless instance is reused for every call.
             */
            val instance = UnexpectedErrorMapper()
        }
    }

}
