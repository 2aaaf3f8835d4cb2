/*
 * Contract for deleting a guest group by id, with success or ErrorResponse wrapped in a Result.
 */
package app.guest.group2

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestGroupSource {
    fun deleteGuestGroup(groupId: Int): Single<Result<Boolean, ErrorResponse>>
}
