/*
 * Resume function for a Single of Result over EventGuestsNotAddedEntity. It replaces an error
 * signal with a Failure value, so the stream ends normally.
 */
package app.guest.events.fetch

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.event.EventGuestsNotAddedEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Unexpected

// Turns an upstream exception into a failed result.
object FetchFailureMapper : Function<Throwable, SingleSource<out Result<out EventGuestsNotAddedEntity, out CustomError>>> {
    /**
     * The declared return type is narrower than the interface's, and the out projections on Result
     * let Failure<Unexpected> stand in.
     */
    override fun apply(error: Throwable): Single<Failure<Unexpected>>
        = Single.just(Failure(Unexpected(cause = error)))
}
