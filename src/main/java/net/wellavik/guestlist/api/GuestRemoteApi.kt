/*
 * Declares the remote operations for guests, groups, events, tables, menus, lists, invitations,
 * templates and a wedding website. Every method returns a Single whose value is a Result, so a
 * failure can be carried as a CustomError inside the Result instead of as a stream error. Many
 * write operations report just a Boolean, createEvent returns an Int, and getWeddingForm and
 * getEventJson hand back a raw JsonElement. Table, list and menu operations all take an eventId
 * alongside their own id, but argument order varies between them.
 */
package net.wellavik.guestlist.api

import com.google.gson.JsonElement
import io.reactivex.Single
import java.io.File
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
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result

interface GuestRemoteApi {
    /**
     * Takes the same RemoteGuestInfoInput as createGuest, plus a guestId, and both return a
     * RemoteGuestInfoEntity.
     */
    fun updateGuestInfo(
        guestId: Int,
        input: RemoteGuestInfoInput,
    ): Single<Result<RemoteGuestInfoEntity, CustomError>>

    /**
     * The id list comes first and the target id second, the same order the assignGuestsTo methods
     * use.
     */
    fun moveGuestsToGroup(
        guestIdList: List<Int>,
        groupId: Int,
    ): Single<Result<Boolean, CustomError>>

    fun getTables(eventId: Int): Single<Result<List<RemoteTableEntity>, CustomError>>

    /**
     * Shares its fields with updateTable, which adds tableId in front; quantity is the only
     * nullable argument here.
     */
    fun createTable(
        eventId: Int,
        type: String,
        name: String,
        availableSeats: Int,
        quantity: Int?,
    ): Single<Result<RemoteTableEntity, CustomError>>

    /**
     * Takes an eventId, while getRsvpGuests takes none; both return a list of RemoteGuestEntity.
     */
    fun getRsvpGuestsForEvent(eventId: Int): Single<Result<List<RemoteGuestEntity>, CustomError>>

    /**
     * tableId comes before eventId, the reverse of deleteList and deleteMenuItem; both are Int, so
     * swapped arguments still compile.
     */
    fun deleteTable(
        tableId: Int,
        eventId: Int,
    ): Single<Result<Boolean, CustomError>>

    fun updateTable(
        tableId: Int,
        eventId: Int,
        type: String,
        name: String,
        availableSeats: Int,
        quantity: Int?,
    ): Single<Result<RemoteTableEntity, CustomError>>

    /**
     * guestId is nullable, so the form can be requested without passing a guest id.
     */
    fun getNewGuestForm(guestId: Int?): Single<Result<RemoteNewGuestFormEntity, CustomError>>

    fun getPendingGuests(): Single<Result<RemotePendingGuestsEntity, CustomError>>

    /**
     * Returns an Int in the Result, unlike updateEvent, which returns only a Boolean for the same
     * three fields plus eventId.
     */
    fun createEvent(
        title: String,
        hasMenus: Boolean,
        hasRsvp: Boolean,
    ): Single<Result<Int, CustomError>>

    fun updateEvent(
        eventId: Int,
        title: String,
        hasMenus: Boolean,
        hasRsvp: Boolean,
    ): Single<Result<Boolean, CustomError>>

    fun getEventForm(eventId: Int): Single<Result<RemoteEventFormEntity, CustomError>>

    fun getRsvpGuests(): Single<Result<List<RemoteGuestEntity>, CustomError>>

    fun searchGuests(term: String): Single<Result<List<RemoteGuestEntity>, CustomError>>

    /**
     * addGuestsToEvent and removeGuestsFromEvent take identical arguments, eventId then the id
     * list, which is the opposite order to the assignGuestsTo methods.
     */
    fun addGuestsToEvent(
        eventId: Int,
        guestIdList: List<Int>,
    ): Single<Result<Boolean, CustomError>>

    fun removeGuestsFromEvent(
        eventId: Int,
        guestIdList: List<Int>,
    ): Single<Result<Boolean, CustomError>>

    fun getInvitationInfo(): Single<Result<RemoteInvitationInfoEntity, CustomError>>

    /**
     * status is passed as a raw Int, so nothing in this signature limits its range.
     */
    fun updateGuestStatus(
        eventId: Int,
        guestIdList: List<Int>,
        status: Int,
    ): Single<Result<Boolean, CustomError>>

    /**
     * eventId comes before listId here, as in updateList and createList.
     */
    fun deleteList(
        eventId: Int,
        listId: Int,
    ): Single<Result<Boolean, CustomError>>

    fun updateList(
        eventId: Int,
        listId: Int,
        name: String,
    ): Single<Result<RemoteListEntity, CustomError>>

    fun createList(
        eventId: Int,
        name: String,
    ): Single<Result<RemoteListEntity, CustomError>>

    fun getLists(eventId: Int): Single<Result<List<RemoteListEntity>, CustomError>>

    fun getEventAnalytics(eventId: Int): Single<Result<RemoteEventAnalyticsEntity, CustomError>>

    fun getMenuItems(eventId: Int): Single<Result<List<RemoteMenuItemEntity>, CustomError>>

    /**
     * Menu items follow the same create, update and delete shape as lists, each with eventId
     * first.
     */
    fun updateMenuItem(
        eventId: Int,
        menuId: Int,
        title: String,
    ): Single<Result<RemoteMenuItemEntity, CustomError>>

    fun deleteMenuItem(
        eventId: Int,
        menuId: Int,
    ): Single<Result<Boolean, CustomError>>

    fun createMenuItem(
        eventId: Int,
        title: String,
    ): Single<Result<RemoteMenuItemEntity, CustomError>>

    fun getEventGuestsNotAdded(eventId: Int): Single<Result<RemoteEventGuestsNotAddedEntity, CustomError>>

    /**
     * Returns an untyped JsonElement, so callers must read its structure themselves; getEventJson
     * does the same.
     */
    fun getWeddingForm(): Single<Result<JsonElement, CustomError>>

    fun sendInvitations(input: RemoteInvitationInfoInput): Single<Result<Boolean, CustomError>>

    fun importGuests(input: RemoteImportGuestInput): Single<Result<Boolean, CustomError>>

    /**
     * tableId is nullable and comes before eventId, unlike most event-scoped calls in this
     * interface.
     */
    fun getTableResponse(
        tableId: Int?,
        eventId: Int,
    ): Single<Result<RemoteTableResponseEntity, CustomError>>

    fun getEventDetail(eventId: Int): Single<Result<RemoteEventDetailEntity, CustomError>>

    fun deleteEvent(eventId: Int): Single<Result<Boolean, CustomError>>

    fun deleteGroup(groupId: Int): Single<Result<Boolean, CustomError>>

    /**
     * Changes only the email, taking a guestId and a String instead of a full
     * RemoteGuestInfoInput.
     */
    fun updateGuestEmail(
        guestId: Int,
        email: String,
    ): Single<Result<Boolean, CustomError>>

    /**
     * createGroup and updateGroup both return RemoteGroupEntity; updateGroup adds groupId in front
     * of name.
     */
    fun createGroup(name: String): Single<Result<RemoteGroupEntity, CustomError>>

    fun updateGroup(
        groupId: Int,
        name: String,
    ): Single<Result<RemoteGroupEntity, CustomError>>

    fun createGuest(input: RemoteGuestInfoInput): Single<Result<RemoteGuestInfoEntity, CustomError>>

    /**
     * The related guest ids come first and the parent guest id last.
     */
    fun unlinkGuests(
        relatedGuestIdList: List<Int>,
        parentGuestId: Int,
    ): Single<Result<Boolean, CustomError>>

    /**
     * All three assign methods take the same order: guest ids, then the target id, then eventId.
     */
    fun assignGuestsToTable(
        guestIdList: List<Int>,
        tableId: Int,
        eventId: Int,
    ): Single<Result<Boolean, CustomError>>

    fun assignGuestsToMenu(
        guestIdList: List<Int>,
        menuId: Int,
        eventId: Int,
    ): Single<Result<Boolean, CustomError>>

    fun assignGuestsToList(
        guestIdList: List<Int>,
        listId: Int,
        eventId: Int,
    ): Single<Result<Boolean, CustomError>>

    /**
     * ignoreGuests, confirmGuests and deleteGuests each take only a list of guest ids, with no
     * event.
     */
    fun ignoreGuests(guestIdList: List<Int>): Single<Result<Boolean, CustomError>>

    fun confirmGuests(guestIdList: List<Int>): Single<Result<Boolean, CustomError>>

    fun deleteGuests(guestIdList: List<Int>): Single<Result<Boolean, CustomError>>

    fun getEventJson(): Single<Result<JsonElement, CustomError>>

    /**
     * Shares RemoteInvitationTemplateInput with updateInvitationTemplate, which adds templateId in
     * front; both return RemoteInvitationTemplateEntity.
     */
    fun createInvitationTemplate(input: RemoteInvitationTemplateInput): Single<Result<RemoteInvitationTemplateEntity, CustomError>>

    fun updateInvitationTemplate(
        templateId: Int,
        input: RemoteInvitationTemplateInput,
    ): Single<Result<RemoteInvitationTemplateEntity, CustomError>>

    /**
     * Takes a local File and returns a RemoteUrlEntity in the Result.
     */
    fun uploadInvitationCover(imageFile: File): Single<Result<RemoteUrlEntity, CustomError>>

    /**
     * Takes no arguments and reports only a Boolean.
     */
    fun getEmailConfirmation(): Single<Result<Boolean, CustomError>>

    fun getRequestForm(): Single<Result<RemoteRequestFormEntity, CustomError>>

    fun createWeddingWebsite(input: RemoteWebsiteInfoInput): Single<Result<RemoteWeddingWebsiteEntity, CustomError>>

    fun getGuestHome(): Single<Result<RemoteGuestHomeEntity, CustomError>>

    fun sendInvitationMessage(input: RemoteInvitationMessageInput): Single<Result<Boolean, CustomError>>
}
