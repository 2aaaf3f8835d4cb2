/*
 * Declares the confirmation check, which answers with a Single Result, and default preference keys
 * that implementations may override.
 */
package guest.confirmation

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface ConfirmationChecker {
    fun isConfirmed(keySuffix: String): Single<Result<Boolean, ErrorResponse>>

    val emailConfirmedKey: String
        get() = "email_confirmed"

    val flagsKey: String
        get() = "Flags"
}
