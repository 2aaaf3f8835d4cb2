/*
 * Converts an error thrown while sending into a NotSent failure result that wraps the throwable.
 */
package app.guestlist.invitation

import guest.invitation.SendError
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result

internal object SendFailureMapper: Function<Throwable, Result<Boolean, ErrorResponse>> {

    /**
     * The narrower Failure return type still satisfies the declared Result of Boolean output.
     */
    override fun apply(throwable: Throwable):
            Failure<SendError.NotSent> = Failure(SendError.NotSent(throwable))
}
