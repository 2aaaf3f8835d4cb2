/*
 * Contract for deleting one guest or a list of guests by id, each returning a Single Result.
 */
package app.guest.deleteguests

import io.reactivex.Single

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestDeleter {

    fun deleteGuest(guestId: Int): Single<Result<Boolean, ErrorResponse>>
    fun deleteGuests(guestIds: List<Int>): Single<Result<Boolean, ErrorResponse>>
}
