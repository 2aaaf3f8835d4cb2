package app.guestlist.eventsummary.viewmodel

import guest.event.EventError
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.guestlist.presentation.commons.model.EventFormInfo

/**
 * Any throwable from fetching event settings becomes a Failure with EventError, which wrapError
 * then puts in ErrorWrapper.
 */
internal object SettingsErrorMapper : f_2<Throwable, x<out Result<EventFormInfo, ErrorResponse>>> {
    override fun apply(exception: Throwable): t_2<Failure<EventError>> =
        Single.just(Failure(EventError(exception)))
}
