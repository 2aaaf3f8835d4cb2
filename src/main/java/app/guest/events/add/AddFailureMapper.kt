/*
 * Acts as an RxJava resume function. Any upstream error becomes a Single that emits a Failure
 * holding Unexpected. Downstream then gets an error value rather than an onError signal, and the
 * exception is kept as its cause.
 */
package app.guest.events.add

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.list.ListEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Unexpected

// Turns an upstream exception into a failed result.
object AddFailureMapper : Function<Throwable, SingleSource<out Result<out ListEntity, out CustomError>>> {

    override fun apply(error: Throwable): Single<Failure<Unexpected>> {
        return Single.just(Failure(Unexpected(cause = error)))
    }
}
