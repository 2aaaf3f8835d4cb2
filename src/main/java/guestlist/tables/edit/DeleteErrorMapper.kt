package guestlist.tables.edit

import app.weltanix.remove.WeltaNixRemoveError
import i.b.c0.f_2
import i.b.t_2
import i.b.x
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result

/**
 * Any Throwable from the delete call becomes a Failure with WeltaNixRemoveCause, which mapError
 * turns into DeleteTableException.
 */
object DeleteErrorMapper : f_2<Throwable, x<out Result<Boolean, ErrorResponse>>> {
    override fun apply(exception: Throwable): t_2<Failure<WeltaNixRemoveError.WeltaNixRemoveCause>> =
        t_2.k(Failure(WeltaNixRemoveError.WeltaNixRemoveCause(exception)))
}
