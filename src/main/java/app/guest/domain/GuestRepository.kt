/*
 * Declares the guest-list calls. Each returns a Single carrying a Result whose failure side is a
 * CustomError, and most write operations report only a Boolean. Bulk calls take a list of guest
 * ids.
 */
package app.guest.domain

import io.reactivex.Single
import net.wellavik.core.domain.guest.domain.entities.guestinfo.PendingGuestsEntity
import net.wellavik.core.domain.guest.domain.entities.guestinfo.GuestEntity
import net.wellavik.core.domain.guest.domain.entities.guestinfo.GuestInfoEntity
import net.wellavik.core.domain.guest.domain.entities.guestinfo.NewGuestFormEntity
import net.wellavik.core.domain.guest.domain.entities.home.GuestHomeEntity
import net.wellavik.core.domain.guest.domain.entities.inputs.GuestInfoInput
import net.wellavik.core.domain.guest.domain.entities.inputs.ImportGuestInput
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result

/**
 * Guests: the home list, the guest form, pending guests, import, and moving guests to groups, tables, menus and lists.
 */
interface GuestRepository {
    fun unlinkRelatedGuests(relatedGuestIdList: List<Int>, parentGuestId: Int): Single<Result<Boolean, CustomError>>

    /**
     * Takes guests, then event, then status. EditGuestStatusForEventUseCaseImpl reorders its own
     * event-first arguments to match.
     */
    fun setGuestsStatus(guestIdList: List<Int>, eventId: Int, status: Int): Single<Result<Boolean, CustomError>>

    fun assignGuestsToTable(guestIdList: List<Int>, eventId: Int, tableId: Int): Single<Result<Boolean, CustomError>>

    /**
     * eventId comes before menuId here, while MoveGuestToMenuUseCase.invoke takes menuId first, so
     * the implementation swaps them when calling.
     */
    fun assignGuestsToMenu(guestIdList: List<Int>, eventId: Int, menuId: Int): Single<Result<Boolean, CustomError>>

    /**
     * eventId is nullable, so the form can be requested with no event.
     */
    fun getNewGuestForm(eventId: Int?): Single<Result<NewGuestFormEntity, CustomError>>

    fun deleteGuests(guestIdList: List<Int>): Single<Result<Boolean, CustomError>>

    fun confirmGuests(guestIdList: List<Int>): Single<Result<Boolean, CustomError>>

    fun getPendingGuests(): Single<Result<PendingGuestsEntity, CustomError>>

    fun getGuestHome(): Single<Result<GuestHomeEntity, CustomError>>

    fun importGuests(input: ImportGuestInput): Single<Result<Boolean, CustomError>>

    /**
     * Adding and editing return the saved GuestInfoEntity rather than a Boolean.
     */
    fun addGuest(input: GuestInfoInput): Single<Result<GuestInfoEntity, CustomError>>

    fun editGuest(guestId: Int, input: GuestInfoInput): Single<Result<GuestInfoEntity, CustomError>>

    /**
     * Returns a list of GuestEntity for the given term.
     */
    fun searchGuests(term: String): Single<Result<List<GuestEntity>, CustomError>>

    fun moveGuestsToGroup(guestIdList: List<Int>, groupId: Int): Single<Result<Boolean, CustomError>>

    fun ignoreGuests(guestIdList: List<Int>): Single<Result<Boolean, CustomError>>
}
