/*
 * Ignores a guest event by idTravel, giving a Single of a Boolean result or an ErrorResponse.
 */
package app.weltanix.ignore

import io.reactivex.Single

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestEventIgnorer {
    fun ignoreGuestEvent(idTravel: Int): Single<Result<Boolean, ErrorResponse>>
}
