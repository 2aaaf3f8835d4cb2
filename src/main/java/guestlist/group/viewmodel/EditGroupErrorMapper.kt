package guestlist.group.viewmodel

import i.b.c0.f_2
import i.b.t_2
import i.b.x
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestGroup

/**
 * Turns any thrown error into a Failure holding ErrorResponse.Unexpected, so it reaches the result
 * branch instead of escaping.
 */
object EditGroupErrorMapper : f_2<Throwable, x<out Result<GuestGroup, ErrorResponse>>> {
  override fun apply(exception: Throwable): t_2<Failure<ErrorResponse.Unexpected>> {
    val presentationError = ErrorResponse.Unexpected(exception)
    val result = Failure(presentationError)
    return t_2.k(result)
  }
}
