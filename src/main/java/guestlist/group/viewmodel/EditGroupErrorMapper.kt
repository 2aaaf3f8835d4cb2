/*
 * Error fallback for streams of Result<GuestGroup, ErrorResponse>: used with onErrorResumeNext, it
 * wraps any Throwable as a Failure of ErrorResponse.Unexpected and emits it as a successful Single
 * instead of an error.
 */
package guestlist.group.viewmodel

import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestGroup

object EditGroupErrorMapper : Function<Throwable, SingleSource<out Result<GuestGroup, ErrorResponse>>> {
  override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> {
    val presentationError = ErrorResponse.Unexpected(exception)
    val result = Failure(presentationError)
    return Single.just(result)
  }
}
