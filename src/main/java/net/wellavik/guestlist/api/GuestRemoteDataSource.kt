/*
 * Implements the guest-list remote API by turning each HTTP call into a Single of Result, failing
 * with a CustomError. Every public method builds a call on the GuestListApi service and sends it
 * through one of two adapters. Endpoints that return a body go through adaptResponse and then
 * toFinalResult, which unwraps the PojoResponse envelope. Endpoints whose success carries no
 * payload go through adaptEmptyResponse. Both adapters first ask networkManager whether a network
 * is available and return a NoInternet failure at once if not. Non-2xx codes are mapped by
 * toCustomError to BadRequest, Unauthorized, NotFound or Unexpected, with the error body text as
 * the cause's message.
 */
package net.wellavik.guestlist.api

import app.net.convert.Availability
import app.net.convert.Converter
import app.net.http.HttpClient
import app.util.ext.toInt
import com.google.gson.JsonElement
import io.reactivex.Single
import java.io.File
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.RemoteMenuItemEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.RemoteRequestFormEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.common.RemoteUrlEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.event.RemoteEventAnalyticsEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.event.RemoteEventDetailEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.event.RemoteEventFormEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.event.RemoteEventGuestsNotAddedEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.group.RemoteGroupEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.guestinfo.RemoteGuestEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.guestinfo.RemoteGuestInfoEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.guestinfo.RemoteNewGuestFormEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.guestinfo.RemotePendingGuestsEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.home.RemoteGuestHomeEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs.RemoteGuestInfoInput
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs.RemoteImportGuestInput
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs.RemoteInvitationInfoInput
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs.RemoteInvitationMessageInput
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs.RemoteInvitationTemplateInput
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs.RemoteWebsiteInfoInput
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.invitations.RemoteInvitationInfoEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.invitations.RemoteInvitationTemplateEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.invitations.RemoteWeddingWebsiteEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.list.RemoteListEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.table.RemoteTableEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.table.RemoteTableResponseEntity
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.PojoResponse
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unauthorized
import net.wellavik.libraries.base.classes.Unexpected
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Holds no mutable state of its own: httpClient and toolsApiUrl are only used to build the service
 * for each request, and networkManager gates every request method.
 */
class GuestRemoteDataSource(
    private val httpClient: HttpClient,
    private val toolsApiUrl: String,
    private val networkManager: Availability
) : GuestRemoteApi, Converter {
    override fun updateGuestInfo(
        guestId: Int,
        input: RemoteGuestInfoInput
    ): Single<Result<RemoteGuestInfoEntity, CustomError>> {
        // Body-returning methods share this shape: adaptResponse yields a Result over the
        // PojoResponse envelope, and toFinalResult swaps a Success for its inner response while
        // passing a Failure through.
        return adaptResponse(guestsService.updateGuest(guestId, input)).map {
            it.toFinalResult()
        }
    }

    /**
     * Ids go to the service in Kotlin's List.toString() form, so listOf(3, 7) is sent as "[3, 7]".
     * The group id is passed first even though it is the second parameter here.
     */
    override fun moveGuestsToGroup(guestIdList: List<Int>, groupId: Int): Single<Result<Boolean, CustomError>> =
        adaptEmptyResponse(guestsService.addGuestsToGroup(groupId, guestIdList.toString()))

    /**
     * Yields the tables of one event as a list unwrapped from the envelope; an empty list stays a
     * Success.
     */
    override fun getTables(eventId: Int): Single<Result<List<RemoteTableEntity>, CustomError>> =
        adaptResponse(guestsService.getEventTables(eventId)).map { it.toFinalResult() }

    override fun createTable(
        eventId: Int,
        type: String,
        name: String,
        availableSeats: Int,
        quantity: Int?
    ): Single<Result<RemoteTableEntity, CustomError>> {
        // The nullable quantity is forwarded unchanged, so null reaches the service as null.
        return adaptResponse(
            guestsService.createTable(eventId, type, name, availableSeats, quantity)
        ).map { it.toFinalResult() }
    }

    override fun getRsvpGuestsForEvent(eventId: Int): Single<Result<List<RemoteGuestEntity>, CustomError>> {
        return adaptResponse(guestsService.getRsvpGuestsForEvent(eventId)).map { it.toFinalResult() }
    }

    override fun deleteTable(tableId: Int, eventId: Int): Single<Result<Boolean, CustomError>> {
        // The service takes eventId before tableId, the reverse of this method's parameter order,
        // so swapping the arguments here would target the wrong resource.
        return adaptEmptyResponse(guestsService.deleteTable(eventId, tableId))
    }

    override fun updateTable(
        tableId: Int,
        eventId: Int,
        type: String,
        name: String,
        availableSeats: Int,
        quantity: Int?
    ): Single<Result<RemoteTableEntity, CustomError>> {
        // As in deleteTable, eventId is passed before tableId; the remaining arguments keep the
        // order of this method's parameters.
        return adaptResponse(
            guestsService.updateTable(
                eventId,
                tableId,
                type,
                name,
                availableSeats,
                quantity
            )
        ).map { it.toFinalResult() }
    }

    override fun getNewGuestForm(guestId: Int?): Single<Result<RemoteNewGuestFormEntity, CustomError>> {
        // A null guestId is passed through to the service as null rather than replaced with a
        // default.
        return adaptResponse(guestsService.getNewGuestForm(guestId)).map { it.toFinalResult() }
    }

    override fun getPendingGuests(): Single<Result<RemotePendingGuestsEntity, CustomError>> {
        return adaptResponse(guestsService.getPendingGuests()).map { it.toFinalResult() }
    }

    override fun createEvent(
        title: String,
        hasMenus: Boolean,
        hasRsvp: Boolean
    ): Single<Result<Int, CustomError>> {
        // Both flags are sent as Ints through the toInt extension. The Int result is the payload
        // read from the envelope.
        return adaptResponse(guestsService.createEvent(title, hasMenus.toInt(), hasRsvp.toInt()))
            .map { it.toFinalResult() }
    }

    override fun updateEvent(
        eventId: Int,
        title: String,
        hasMenus: Boolean,
        hasRsvp: Boolean
    ): Single<Result<Boolean, CustomError>> {
        // On any 2xx status this yields Success(true) without reading the body, so the caller
        // learns nothing beyond success.
        return adaptEmptyResponse(
            guestsService.updateEvent(eventId, title, hasMenus.toInt(), hasRsvp.toInt())
        )
    }

    override fun getEventForm(eventId: Int): Single<Result<RemoteEventFormEntity, CustomError>> {
        return adaptResponse(guestsService.getEventForm(eventId)).map { it.toFinalResult() }
    }

    override fun getRsvpGuests(): Single<Result<List<RemoteGuestEntity>, CustomError>> =
        adaptResponse(guestsService.getRsvpGuests()).map { it.toFinalResult() }

    /**
     * The search term is forwarded as given; an empty string is not filtered out here.
     */
    override fun searchGuests(term: String): Single<Result<List<RemoteGuestEntity>, CustomError>> =
        adaptResponse(guestsService.searchGuests(term)).map { it.toFinalResult() }

    override fun addGuestsToEvent(
        eventId: Int,
        guestIdList: List<Int>
    ): Single<Result<Boolean, CustomError>> {
        // The ids here are encoded with convertToJsonRaw, while removeGuestsFromEvent sends the
        // same kind of list through toString().
        return adaptEmptyResponse(guestsService.addGuestsToEvent(eventId, guestIdList.convertToJsonRaw()))
    }

    override fun removeGuestsFromEvent(
        eventId: Int,
        guestIdList: List<Int>
    ): Single<Result<Boolean, CustomError>> {
        // Encoded with toString(), so listOf(1, 2) arrives as "[1, 2]".
        return adaptEmptyResponse(guestsService.removeGuestsFromEvent(eventId, guestIdList.toString()))
    }

    override fun getInvitationInfo(): Single<Result<RemoteInvitationInfoEntity, CustomError>> =
        adaptResponse(guestsService.getInvitationInfo()).map { it.toFinalResult() }

    override fun updateGuestStatus(
        eventId: Int,
        guestIdList: List<Int>,
        status: Int
    ): Single<Result<Boolean, CustomError>> {
        // The status Int is forwarded unchanged, and eventId is passed before the id list.
        return adaptEmptyResponse(guestsService.updateGuestStatus(eventId, guestIdList.toString(), status))
    }

    override fun deleteList(
        eventId: Int,
        listId: Int
    ): Single<Result<Boolean, CustomError>> {
        return adaptEmptyResponse(guestsService.deleteList(eventId, listId))
    }

    override fun updateList(
        eventId: Int,
        listId: Int,
        name: String
    ): Single<Result<RemoteListEntity, CustomError>> {
        // The service receives eventId, then listId, then the new name, matching this method's
        // parameter order.
        return adaptResponse(guestsService.updateList(eventId, listId, name))
            .map { it.toFinalResult() }
    }

    override fun createList(
        eventId: Int,
        name: String
    ): Single<Result<RemoteListEntity, CustomError>> {
        return adaptResponse(guestsService.createList(eventId, name))
            .map { it.toFinalResult() }
    }

    /**
     * Reads from getEventLists even though the method is named getLists.
     */
    override fun getLists(eventId: Int): Single<Result<List<RemoteListEntity>, CustomError>> =
        adaptResponse(guestsService.getEventLists(eventId)).map { it.toFinalResult() }

    override fun getEventAnalytics(eventId: Int): Single<Result<RemoteEventAnalyticsEntity, CustomError>> {
        return adaptResponse(guestsService.getEventAnalytics(eventId)).map { it.toFinalResult() }
    }

    override fun getMenuItems(eventId: Int): Single<Result<List<RemoteMenuItemEntity>, CustomError>> {
        // Reads from getEventMenus, whose payload is exposed here as a list of menu items.
        return adaptResponse(guestsService.getEventMenus(eventId)).map { it.toFinalResult() }
    }

    override fun updateMenuItem(
        eventId: Int,
        menuId: Int,
        title: String
    ): Single<Result<RemoteMenuItemEntity, CustomError>> {
        return adaptResponse(guestsService.updateMenuItem(eventId, menuId, title))
            .map { it.toFinalResult() }
    }

    override fun deleteMenuItem(
        eventId: Int,
        menuId: Int
    ): Single<Result<Boolean, CustomError>> {
        return adaptEmptyResponse(guestsService.deleteMenuItem(eventId, menuId))
    }

    override fun createMenuItem(
        eventId: Int,
        title: String
    ): Single<Result<RemoteMenuItemEntity, CustomError>> {
        return adaptResponse(guestsService.createMenuItem(eventId, title))
            .map { it.toFinalResult() }
    }

    override fun getEventGuestsNotAdded(
        eventId: Int
    ): Single<Result<RemoteEventGuestsNotAddedEntity, CustomError>> {
        return adaptResponse(guestsService.getEventGuestsNotAdded(eventId)).map { it.toFinalResult() }
    }

    override fun getWeddingForm(): Single<Result<JsonElement, CustomError>> {
        // Calls the same getNewEventForm endpoint as getEventJson, so both methods yield the same
        // raw JsonElement.
        return adaptResponse(guestsService.getNewEventForm()).map { it.toFinalResult() }
    }

    override fun sendInvitations(input: RemoteInvitationInfoInput): Single<Result<Boolean, CustomError>> =
        adaptEmptyResponse(guestsService.sendInvitations(input))

    /**
     * Only input.guests is sent, encoded with convertToJsonRaw; the rest of the input object is
     * not read here.
     */
    override fun importGuests(input: RemoteImportGuestInput): Single<Result<Boolean, CustomError>> =
        adaptEmptyResponse(guestsService.importGuests(input.guests.convertToJsonRaw()))

    override fun getTableResponse(tableId: Int?, eventId: Int):
            Single<Result<RemoteTableResponseEntity, CustomError>> {
        // A null tableId is sent as 0, so the service always receives an Int; eventId is passed
        // first.
        return adaptResponse(guestsService.getTable(eventId, tableId ?: 0)).map { it.toFinalResult() }
    }

    override fun getEventDetail(eventId: Int): Single<Result<RemoteEventDetailEntity, CustomError>> {
        return adaptResponse(guestsService.getEvent(eventId)).map { it.toFinalResult() }
    }

    override fun deleteEvent(eventId: Int): Single<Result<Boolean, CustomError>> {
        // Like the other delete methods, success is just true on a 2xx status.
        return adaptEmptyResponse(guestsService.deleteEvent(eventId))
    }

    override fun deleteGroup(groupId: Int): Single<Result<Boolean, CustomError>> {
        return adaptEmptyResponse(guestsService.deleteGroup(groupId))
    }

    override fun updateGuestEmail(guestId: Int, email: String): Single<Result<Boolean, CustomError>> {
        return adaptEmptyResponse(guestsService.updateRsvpGuestEmail(guestId, email))
    }

    override fun createGroup(name: String): Single<Result<RemoteGroupEntity, CustomError>> {
        return adaptResponse(guestsService.createGroup(name)).map { it.toFinalResult() }
    }

    override fun updateGroup(groupId: Int, name: String): Single<Result<RemoteGroupEntity, CustomError>> {
        return adaptResponse(guestsService.updateGroup(groupId, name)).map { it.toFinalResult() }
    }

    override fun createGuest(input: RemoteGuestInfoInput): Single<Result<RemoteGuestInfoEntity, CustomError>> {
        return adaptResponse(guestsService.createGuest(input)).map { it.toFinalResult() }
    }

    /**
     * The service receives parentGuestId first, before the related ids.
     */
    override fun unlinkGuests(
        relatedGuestIdList: List<Int>,
        parentGuestId: Int
    ): Single<Result<Boolean, CustomError>> {
        // The related ids are encoded with convertToJsonRaw, while moveGuestsToGroup sends its ids
        // through toString().
        return adaptEmptyResponse(guestsService.unlinkGuests(parentGuestId, relatedGuestIdList.convertToJsonRaw()))
    }

    override fun assignGuestsToTable(
        guestIdList: List<Int>,
        tableId: Int,
        eventId: Int
    ): Single<Result<Boolean, CustomError>> {
        // The service order is eventId, tableId, then the ids as a toString() list, for example
        // "[4, 9]".
        return adaptEmptyResponse(guestsService.addGuestsToTable(eventId, tableId, guestIdList.toString()))
    }

    override fun assignGuestsToMenu(
        guestIdList: List<Int>,
        menuId: Int,
        eventId: Int
    ): Single<Result<Boolean, CustomError>> {
        // Same argument order as assignGuestsToTable, with menuId in the middle.
        return adaptEmptyResponse(guestsService.addGuestsToMenu(eventId, menuId, guestIdList.toString()))
    }

    override fun assignGuestsToList(
        guestIdList: List<Int>,
        listId: Int,
        eventId: Int
    ): Single<Result<Boolean, CustomError>> {
        // Same argument order as assignGuestsToTable, with listId in the middle.
        return adaptEmptyResponse(guestsService.addGuestsToList(eventId, listId, guestIdList.toString()))
    }

    override fun ignoreGuests(guestIdList: List<Int>): Single<Result<Boolean, CustomError>> {
        // ignoreGuests, confirmGuests and deleteGuests each send only the id list, in toString()
        // form, with no event id.
        return adaptEmptyResponse(guestsService.ignoreGuests(guestIdList.toString()))
    }

    override fun confirmGuests(guestIdList: List<Int>): Single<Result<Boolean, CustomError>> {
        return adaptEmptyResponse(guestsService.confirmGuests(guestIdList.toString()))
    }

    override fun deleteGuests(guestIdList: List<Int>): Single<Result<Boolean, CustomError>> {
        return adaptEmptyResponse(guestsService.deleteGuests(guestIdList.toString()))
    }

    /**
     * Same endpoint and result as getWeddingForm.
     */
    override fun getEventJson(): Single<Result<JsonElement, CustomError>> =
        adaptResponse(guestsService.getNewEventForm()).map { it.toFinalResult() }

    override fun createInvitationTemplate(
        input: RemoteInvitationTemplateInput
    ): Single<Result<RemoteInvitationTemplateEntity, CustomError>> {
        return adaptResponse(guestsService.createInvitationTemplate(input))
            .map { it.toFinalResult() }
    }

    override fun updateInvitationTemplate(
        templateId: Int,
        input: RemoteInvitationTemplateInput
    ): Single<Result<RemoteInvitationTemplateEntity, CustomError>> {
        return adaptResponse(guestsService.updateInvitationTemplate(templateId, input))
            .map { it.toFinalResult() }
    }

    override fun uploadInvitationCover(imageFile: File): Single<Result<RemoteUrlEntity, CustomError>> {
        // The part is always labelled image/jpeg, whatever the file actually contains.
        val body = RequestBody.create(MediaType.parse("image/jpeg"), imageFile)
        // The form field is named by PART_IMAGE_NAME and the upload is always named
        // INVITATION_FILE_NAME, regardless of the local file's name.
        val part = MultipartBody.Part.createFormData(
            PART_IMAGE_NAME,
            INVITATION_FILE_NAME,
            body
        )
        return adaptResponse(guestsService.uploadInvitationCover(part))
            .map { it.toFinalResult() }
    }

    override fun getEmailConfirmation(): Single<Result<Boolean, CustomError>> {
        // Unlike the empty-response methods, the Boolean here is read from the response envelope,
        // so a successful call can still yield Success(false).
        return adaptResponse(guestsService.getEmailConfirmation()).map { it.toFinalResult() }
    }

    override fun getRequestForm(): Single<Result<RemoteRequestFormEntity, CustomError>> {
        return adaptResponse(guestsService.getRequestForm()).map { it.toFinalResult() }
    }

    override fun createWeddingWebsite(
        input: RemoteWebsiteInfoInput
    ): Single<Result<RemoteWeddingWebsiteEntity, CustomError>> {
        // The whole input object is handed to the service as is; it is not encoded here.
        return adaptResponse(
            guestsService.createWeddingWebsite(input)
        ).map { it.toFinalResult() }
    }

    override fun getGuestHome(): Single<Result<RemoteGuestHomeEntity, CustomError>> {
        return adaptResponse(guestsService.getGuestHome()).map { it.toFinalResult() }
    }

    override fun sendInvitationMessage(input: RemoteInvitationMessageInput):
            Single<Result<Boolean, CustomError>> {
        // Sends the message input and yields Success(true) on any 2xx status.
        return adaptEmptyResponse(guestsService.sendInvitationMessage(input))
    }

    /* Private Methods */
    private val guestsService: GuestListApi
        get() = httpClient.createService(GuestListApi::class.java, apiUrl = toolsApiUrl)

    /**
     * The service call is already built by the caller before this runs; only the returned Single
     * carries the request and its mapping.
     */
    private fun <T> adaptResponse(
        call: Single<Response<T>>
    ): Single<Result<T, CustomError>> {
        // The availability check runs when this method is called, not when the Single is
        // subscribed. A Single built while online still makes its request if it is subscribed
        // after connectivity drops. Offline, the call is never subscribed here.
        return when (networkManager.isAvailable()) {
            true -> call.map { it.toResult() }
            false -> Single.just(Failure(NoInternet()))
        }
    }

    /**
     * Counterpart of adaptResponse for Void endpoints, with the same network check, but yields a
     * Boolean instead of a payload.
     */
    private fun adaptEmptyResponse(
        call: Single<Response<Void>>
    ): Single<Result<Boolean, CustomError>> {
        return when (networkManager.isAvailable()) {
            true -> call.map { it.toEmptyResult() }
            false -> Single.just(Failure(NoInternet()))
        }
    }

    /**
     * Converts a Retrofit response into Success or Failure based on isSuccessful, meaning a status
     * from 200 to 299.
     */
    private fun <T> Response<T>.toResult(): Result<T, CustomError> {
        return if (isSuccessful) {
            // A 2xx response with a null body becomes a NotFound failure with no cause, not a
            // Success.
            body()?.let { Success(it) } ?: Failure(NotFound())
        } else {
            // The error body is read once as text. If there is none, the Throwable is built with a
            // null message, and the CustomError type is chosen from the status code alone.
            Failure(errorBody()?.string().let {
                toCustomError(code(), Throwable(it))
            })
        }
    }

    /**
     * Never reads the body on success, so a 204 and a 200 both give Success(true); failures are
     * mapped exactly as in toResult.
     */
    private fun Response<Void>.toEmptyResult(): Result<Boolean, CustomError> {
        return if (isSuccessful) {
            Success(true)
        } else {
            Failure(errorBody()?.string().let {
                toCustomError(code(), Throwable(it))
            })
        }
    }

    // Unwraps the payload of a successful PojoResponse; failures pass through unchanged
    private fun <T> Result<PojoResponse<T>, CustomError>.toFinalResult(): Result<T, CustomError> {
        // For example, a Success whose PojoResponse.response is 42, as createEvent can return,
        // becomes Success(42).
        return when (this) {
            is Success -> Success(value.response)
            is Failure -> this
        }
    }

    /**
     * Only 400, 401 and 404 get their own types. Any other code, for example 500 or 409, becomes
     * Unexpected, with the error text carried in the cause.
     */
    private fun toCustomError(errorCode: Int, throwable: Throwable): CustomError {
        return when (errorCode) {
            HTTP_BAD_REQUEST -> BadRequest(cause = throwable)
            HTTP_UNAUTHORIZED -> Unauthorized(cause = throwable)
            HTTP_NOT_FOUND -> NotFound(cause = throwable)
            else -> Unexpected(cause = throwable)
        }
    }

    /**
     * INVITATION_FILE_NAME is public and can be read from outside this class, while
     * PART_IMAGE_NAME stays private to the upload in uploadInvitationCover.
     */
    companion object {
        const val INVITATION_FILE_NAME = "invitationImage.jpg"
        private const val PART_IMAGE_NAME = "image"
    }
}
