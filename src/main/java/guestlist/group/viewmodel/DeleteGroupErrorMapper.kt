/*
 * Turns any Throwable from a Boolean-result stream into a Failure holding
 * ErrorResponse.Unexpected, emitted as a successful Single so onErrorResumeNext hands subscribers
 * a Result.
 */
package guestlist.group.viewmodel

import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result

object DeleteGroupErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, ErrorResponse>>> {

  override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> {
    val presentationError = ErrorResponse.Unexpected(exception)
    return Single.just(Failure(presentationError))
  }
}
