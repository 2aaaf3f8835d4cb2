/*
 * Implements the guest repository on top of a remote guest API, with one method per operation.
 * Commands such as delete, confirm, unlink, ignore, move and assign pass their ids straight
 * through and return the API's Single of a Boolean Result unchanged. Methods that carry data use
 * the Converter mixin in two places: inputs are converted before the request, and responses are
 * converted inside map after it. In addGuest, editGuest, getPendingGuests and searchGuests,
 * conversion exceptions are returned as Failure values instead of errors of the Single.
 */
package app.guest.repository

import io.reactivex.Single
import app.net.convert.Converter
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs.RemoteGuestInfoInput
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs.RemoteImportGuestInput
import net.wellavik.core.domain.guest.domain.entities.guestinfo.GuestEntity
import net.wellavik.core.domain.guest.domain.entities.guestinfo.GuestInfoEntity
import net.wellavik.core.domain.guest.domain.entities.guestinfo.NewGuestFormEntity
import net.wellavik.core.domain.guest.domain.entities.guestinfo.PendingGuestsEntity
import net.wellavik.core.domain.guest.domain.entities.home.GuestHomeEntity
import net.wellavik.core.domain.guest.domain.entities.inputs.GuestInfoInput
import net.wellavik.core.domain.guest.domain.entities.inputs.ImportGuestInput
import net.wellavik.guestlist.api.GuestRemoteApi
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import app.guest.domain.GuestRepository

class RemoteGuestRepository(private val remoteGuestDS: GuestRemoteApi) :
    GuestRepository,
    Converter {

    override fun unlinkRelatedGuests(relatedGuestIdList: List<Int>, parentGuestId: Int):
        Single<Result<Boolean, CustomError>> = remoteGuestDS.unlinkGuests(
        relatedGuestIdList,
        parentGuestId
    )

    /**
     * The API takes the event id first, ahead of the id list, which is not the order of this
     * method's parameters.
     */
    override fun setGuestsStatus(guestIdList: List<Int>, eventId: Int, status: Int):
        Single<Result<Boolean, CustomError>> = remoteGuestDS.updateGuestStatus(
        eventId,
        guestIdList,
        status
    )

    /**
     * The API takes the table id before the event id, while this method takes the event id first.
     * Passing them in parameter order would send each id to the wrong field.
     */
    override fun assignGuestsToTable(guestIdList: List<Int>, eventId: Int, tableId: Int):
        Single<Result<Boolean, CustomError>> = remoteGuestDS.assignGuestsToTable(
        guestIdList,
        tableId,
        eventId
    )

    /**
     * As with tables, the menu id goes before the event id in the API call.
     */
    override fun assignGuestsToMenu(guestIdList: List<Int>, eventId: Int, menuId: Int):
        Single<Result<Boolean, CustomError>> = remoteGuestDS.assignGuestsToMenu(
        guestIdList,
        menuId,
        eventId
    )

    /**
     * The whole Result is handed to convert with no try here. A thrown conversion exception is not
     * caught and reaches the subscriber as the Single's error.
     */
    override fun getNewGuestForm(eventId: Int?): Single<Result<NewGuestFormEntity, CustomError>> =
        remoteGuestDS.getNewGuestForm(eventId).map { result ->
            result.convert(NewGuestFormEntity::class)
        }

    override fun deleteGuests(guestIdList: List<Int>):
        Single<Result<Boolean, CustomError>> = remoteGuestDS.deleteGuests(guestIdList)

    override fun confirmGuests(guestIdList: List<Int>):
        Single<Result<Boolean, CustomError>> = remoteGuestDS.confirmGuests(guestIdList)

    override fun getPendingGuests(): Single<Result<PendingGuestsEntity, CustomError>> =
        remoteGuestDS.getPendingGuests().map { result ->
            when (result) {
                is Failure -> result
                is Success ->
                    try {
                        // Only a Success is converted and a Failure passes through as it is. A
                        // conversion exception becomes Failure(Unexpected), so the Single still
                        // succeeds.
                        Success(result.value.convert(PendingGuestsEntity::class))
                    } catch (e: Exception) {
                        Failure(Unexpected(cause = e))
                    }
            }
        }

    override fun getGuestHome(): Single<Result<GuestHomeEntity, CustomError>> =
        remoteGuestDS.getGuestHome().map { result ->
            result.convert(GuestHomeEntity::class)
        }

    /**
     * The input is converted when the method is called and outside any try. A conversion exception
     * is therefore thrown to the caller rather than returned in a Single.
     */
    override fun importGuests(input: ImportGuestInput):
        Single<Result<Boolean, CustomError>> = remoteGuestDS.importGuests(
        input.convert(RemoteImportGuestInput::class)
    )

    override fun addGuest(input: GuestInfoInput): Single<Result<GuestInfoEntity, CustomError>> =
        try {
            // Everything up to the request runs synchronously inside the outer try. An exception
            // while converting the input or building eventsInfo is returned as
            // Single.just(Failure(BadRequest)) instead of being thrown.
            val remoteInput = input.convert(RemoteGuestInfoInput::class)
            // eventsInfo is set apart from the other converted fields, from the input's eventList
            // turned into raw JSON.
            remoteInput.eventsInfo = input.eventList.convertToJsonRaw()
            remoteGuestDS.createGuest(remoteInput).map { result ->
                when (result) {
                    is Failure -> result
                    is Success ->
                        try {
                            // A response that won't convert is reported as Unexpected, not
                            // BadRequest, because the outer try has already returned by the time
                            // map runs.
                            Success(result.value.convert(GuestInfoEntity::class))
                        } catch (e: Exception) {
                            Failure(Unexpected(cause = e))
                        }
                }
            }
        } catch (e: Exception) {
            Single.just(Failure(BadRequest(cause = e)))
        }

    override fun editGuest(guestId: Int, input: GuestInfoInput):
        Single<Result<GuestInfoEntity, CustomError>> = try {
        // These are the same steps as addGuest, except that the guest id is sent alongside the
        // converted input to updateGuestInfo.
        val remoteInput = input.convert(RemoteGuestInfoInput::class)
        remoteInput.eventsInfo = input.eventList.convertToJsonRaw()
        remoteGuestDS.updateGuestInfo(guestId, remoteInput).map { result ->
            when (result) {
                is Failure -> result
                is Success ->
                    try {
                        Success(result.value.convert(GuestInfoEntity::class))
                    } catch (e: Exception) {
                        Failure(Unexpected(cause = e))
                    }
            }
        }
    } catch (e: Exception) {
        Single.just(Failure(BadRequest(cause = e)))
    }

    override fun searchGuests(term: String): Single<Result<List<GuestEntity>, CustomError>> =
        remoteGuestDS.searchGuests(term).map { result ->
            when (result) {
                is Failure -> result
                is Success ->
                    try {
                        // Each element is converted in turn. If any one throws, the whole list
                        // becomes a single Failure(Unexpected) and no partial list is returned. An
                        // empty response gives Success of an empty list.
                        Success(result.value.map { it.convert(GuestEntity::class) })
                    } catch (e: Exception) {
                        Failure(Unexpected(cause = e))
                    }
            }
        }

    override fun moveGuestsToGroup(guestIdList: List<Int>, groupId: Int):
        Single<Result<Boolean, CustomError>> = remoteGuestDS.moveGuestsToGroup(
        guestIdList,
        groupId
    )

    override fun ignoreGuests(guestIdList: List<Int>): Single<Result<Boolean, CustomError>> =
        remoteGuestDS.ignoreGuests(guestIdList)
}
