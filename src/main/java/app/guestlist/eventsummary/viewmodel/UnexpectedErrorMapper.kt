package app.guestlist.eventsummary.viewmodel

import i.b.c0.f_2
import i.b.t_2
import i.b.x
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.guestlist.presentation.fragments.analytics.model.EventAnalyticsResponse

/**
 * Turns any throwable from the analytics call into a Failure carrying ErrorResponse.Unexpected
 * with that throwable.
 */
internal object UnexpectedErrorMapper : f_2<Throwable, x<out Result<EventAnalyticsResponse, ErrorResponse>>> {
    override fun apply(throwable: Throwable): t_2<Failure<ErrorResponse.Unexpected>> =
        t_2.k(Failure(ErrorResponse.Unexpected(throwable)))
}
