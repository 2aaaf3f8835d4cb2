/*
 * Wraps every thrown error into a successful Single holding Failure(Unexpected), so callers handle
 * errors as Result values.
 */
package app.guest.group2

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Unexpected

// Turns an error of the stream into a failed result.
internal object GroupErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {

    /**
     * The throwable is kept as the cause, and Single.just means the mapper itself never signals an
     * error.
     */
    override fun apply(error: Throwable): Single<Failure<Unexpected>> = Single.just(Failure(Unexpected(cause = error)))
}
