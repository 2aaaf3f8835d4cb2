/*
 * Contract for adding a guest's email to a guest list, returning a Boolean result.
 */
package app.guest.rsvp

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface RsvpSource {
    fun addGuest(guestListId: Int, email: String): Single<Result<Boolean, ErrorResponse>>
}
