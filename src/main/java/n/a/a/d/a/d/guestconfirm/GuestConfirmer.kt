/*
 * Declares confirming one guest or a list of guests, answering with a Boolean or an ErrorResponse.
 */
package n.a.a.d.a.d.guestconfirm

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestConfirmer {

    fun confirmGuest(guestId: Int): Single<Result<Boolean, ErrorResponse>>

    fun confirmGuests(guestIds: List<Int>): Single<Result<Boolean, ErrorResponse>>
}
