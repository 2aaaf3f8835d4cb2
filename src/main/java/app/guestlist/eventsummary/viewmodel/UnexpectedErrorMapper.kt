/*
 * Recovers any error thrown while loading event analytics as a normal Failure item, so the chain
 * maps it to ViewState.Error rather than failing the subscription.
 */
package app.guestlist.eventsummary.viewmodel

import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.guestlist.presentation.fragments.analytics.model.EventAnalyticsResponse

internal object UnexpectedErrorMapper : Function<Throwable, SingleSource<out Result<EventAnalyticsResponse, ErrorResponse>>> {
    /**
     * The throwable is wrapped unchanged, and wrapError lets this type through without rewrapping.
     */
    override fun apply(throwable: Throwable): Single<Failure<ErrorResponse.Unexpected>> =
        Single.just(Failure(ErrorResponse.Unexpected(throwable)))
}
