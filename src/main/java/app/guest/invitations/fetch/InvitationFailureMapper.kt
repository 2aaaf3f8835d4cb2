/*
 * Passed to onErrorResumeNext in InvitationInfoFetcherImpl. A repository call that throws thus
 * becomes a Failure value, which the later map step handles like any other repository failure.
 */
package app.guest.invitations.fetch

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.invitations.InvitationInfoEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Unexpected

// Turns an upstream exception into a failed result.
object InvitationFailureMapper : Function<Throwable, SingleSource<out Result<out InvitationInfoEntity, out CustomError>>> {
    override fun apply(exception: Throwable): Single<Failure<Unexpected>> {
        // The exception is kept as cause so it stays reachable after later mapping.
        val unexpected = Unexpected(cause = exception)
        return Single.just(Failure(unexpected))
    }
}
