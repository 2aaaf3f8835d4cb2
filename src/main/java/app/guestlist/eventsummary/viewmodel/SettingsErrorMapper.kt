/*
 * Recovers any error thrown while fetching event settings as a normal Failure item, so the fetch
 * chain keeps going and ends in ViewState.Error instead of failing the stream.
 */
package app.guestlist.eventsummary.viewmodel

import guest.event.EventError
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.guestlist.presentation.commons.model.EventFormInfo

internal object SettingsErrorMapper : Function<Throwable, SingleSource<out Result<EventFormInfo, ErrorResponse>>> {
    /**
     * Every throwable is reported as NotFoundError, whatever its type, and is kept inside it.
     */
    override fun apply(exception: Throwable): Single<Failure<EventError>> =
        Single.just(Failure(EventError.NotFoundError(exception)))
}
