/*
 * Replaces an error signalled by the restore stream with a successful Single that emits
 * Failure(Unexpected), keeping the throwable as cause, so the downstream map receives a Result
 * rather than an error.
 */
package app.domain.status.remote

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Unexpected

object UnexpectedErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {
    override fun apply(exception: Throwable): Single<Failure<Unexpected>> {
        val errorResponse = Unexpected(cause = exception)
        return Single.just(Failure(errorResponse))
    }
}
