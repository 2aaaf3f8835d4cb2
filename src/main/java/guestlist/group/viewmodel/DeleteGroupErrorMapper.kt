package guestlist.group.viewmodel

import i.b.c0.f_2
import i.b.t_2
import i.b.x
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result

/**
 * Any thrown error becomes a Failure holding ErrorResponse.Unexpected, handled by the result
 * branch.
 */
object DeleteGroupErrorMapper : f_2<Throwable, x<out Result<Boolean, ErrorResponse>>> {

  override fun apply(exception: Throwable): t_2<Failure<ErrorResponse.Unexpected>> {
    val presentationError = ErrorResponse.Unexpected(exception)
    return t_2.k(Failure(presentationError))
  }
}
