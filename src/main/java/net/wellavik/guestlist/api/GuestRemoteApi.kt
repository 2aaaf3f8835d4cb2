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
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.guestinfo.RemoteElriNiaEntity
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

/**
 * Every call returns a Single whose value is a Result, with failures carried as CustomError. Calls
 * typed Boolean report only the outcome and return no updated entity.
 */
interface GuestRemoteApi {
    fun importGuests(
        request: RemoteImportGuestInput,
    ): Single<Result<Boolean, CustomError>>

    /**
     * eventId is a String here, while the other calls take it as an Int.
     */
    fun getGuestCount(
        eventId: String,
        confirmed: Boolean,
        invited: Boolean,
    ): Single<Result<Int, CustomError>>

    /**
     * Unlike getLists, this returns a single RemoteListEntity rather than a List.
     */
    fun searchLists(
        eventId: Int,
        page: Int,
        search: String,
    ): Single<Result<RemoteListEntity, CustomError>>

    fun getLists(
        eventId: Int,
    ): Single<Result<List<RemoteListEntity>, CustomError>>

    fun getTables(eventId: Int): Single<Result<List<RemoteTableEntity>, CustomError>>

    /**
     * order is nullable here, as in createTable, while name, description and maxCapacity are
     * always required.
     */
    fun updateTable(
        cmbId: Int,
        eventId: Int,
        name: String,
        description: String,
        maxCapacity: Int,
        order: Int?,
    ): Single<Result<RemoteTableEntity, CustomError>>

    fun updateEventName(
        eventId: Int,
        name: String,
    ): Single<Result<Boolean, CustomError>>

    fun createTable(
        eventId: Int,
        name: String,
        description: String,
        maxCapacity: Int,
        order: Int?,
    ): Single<Result<RemoteTableEntity, CustomError>>

    fun moveGuestsToTable(
        cmbId: Int,
        guestIds: List<Int>,
    ): Single<Result<Boolean, CustomError>>

    fun removeGuestsFromList(
        guestIds: List<Int>,
        listId: Int,
    ): Single<Result<Boolean, CustomError>>

    fun assignGuestsToGroup(
        eventId: Int,
        guestIds: List<Int>,
        groupId: Int,
    ): Single<Result<Boolean, CustomError>>

    fun moveGuests(
        guestIds: List<Int>,
        listFrom: Int,
        listTo: Int,
    ): Single<Result<Boolean, CustomError>>

    fun moveGuestsToGroup(
        guestIds: List<Int>,
        groupId: Int,
    ): Single<Result<Boolean, CustomError>>

    fun getElriNia(): Single<Result<RemoteElriNiaEntity, CustomError>>

    fun getInvitationInfo(): Single<Result<RemoteInvitationInfoEntity, CustomError>>

    fun getRequestForm(): Single<Result<RemoteRequestFormEntity, CustomError>>

    /**
     * listId is nullable, so the form can be requested without giving a list.
     */
    fun getNewGuestForm(listId: Int?): Single<Result<RemoteNewGuestFormEntity, CustomError>>

    fun getGuestsByGroup(
        groupId: Int,
    ): Single<Result<List<RemoteGuestEntity>, CustomError>>

    fun getAllGuests(): Single<Result<List<RemoteGuestEntity>, CustomError>>

    fun updateGuest(
        guest: RemoteGuestInfoInput,
    ): Single<Result<RemoteGuestInfoEntity, CustomError>>

    fun getGroupByName(
        name: String,
    ): Single<Result<RemoteGroupEntity, CustomError>>

    fun getMenuItems(
        eventId: Int,
    ): Single<Result<List<RemoteMenuItemEntity>, CustomError>>

    /**
     * Unlike updateGuest, the guest id is passed separately from the RemoteGuestInfoInput.
     */
    fun updateGuestInfo(
        guestId: Int,
        rawText: RemoteGuestInfoInput,
    ): Single<Result<RemoteGuestInfoEntity, CustomError>>

    fun getMenuItem(
        eventId: Int,
        name: String,
    ): Single<Result<RemoteMenuItemEntity, CustomError>>

    /**
     * quantity is passed as a String, not as a number.
     */
    fun createMenuItem(
        guestId: Int,
        token: Int,
        quantity: String,
    ): Single<Result<RemoteMenuItemEntity, CustomError>>

    fun createList(
        eventId: Int,
        title: String,
    ): Single<Result<RemoteListEntity, CustomError>>

    fun removeGuests(
        guest: List<Int>,
    ): Single<Result<Boolean, CustomError>>

    fun linkGuests(
        eventId: Int,
        guest: List<Int>,
    ): Single<Result<Boolean, CustomError>>

    fun createGroup(
        eventId: Int,
        groupName: String,
    ): Single<Result<RemoteGroupEntity, CustomError>>

    fun createInvitationTemplate(
        template: RemoteInvitationTemplateInput,
    ): Single<Result<RemoteInvitationTemplateEntity, CustomError>>

    /**
     * cmbId is nullable here, while updateTable and moveGuestsToTable require it.
     */
    fun getTableResponse(
        cmbId: Int?,
        eventId: Int,
    ): Single<Result<RemoteTableResponseEntity, CustomError>>

    fun getGuestHome(): Single<Result<RemoteGuestHomeEntity, CustomError>>

    fun uploadImage(
        file: File,
    ): Single<Result<RemoteUrlEntity, CustomError>>

    fun searchGuests(
        search: String,
    ): Single<Result<List<RemoteGuestEntity>, CustomError>>

    fun createWeddingWebsite(
        info: RemoteWebsiteInfoInput,
    ): Single<Result<RemoteWeddingWebsiteEntity, CustomError>>

    /**
     * confirmGuests and declineGuests take a total and an Int message value along with the ids,
     * while acceptGuests takes only the ids.
     */
    fun confirmGuests(
        guestIds: List<Int>,
        total: Int,
        acceptMsg: Int,
    ): Single<Result<Boolean, CustomError>>

    fun acceptGuests(
        guestIds: List<Int>,
    ): Single<Result<Boolean, CustomError>>

    fun declineGuests(
        guestIds: List<Int>,
        total: Int,
        deniedMsg: Int,
    ): Single<Result<Boolean, CustomError>>

    fun setEventFlag(
        eventId: Int,
        flag: Int,
    ): Single<Result<Boolean, CustomError>>

    fun deleteEvent(
        eventId: Int,
    ): Single<Result<Boolean, CustomError>>

    fun getEventForm(
        eventId: Int,
    ): Single<Result<RemoteEventFormEntity, CustomError>>

    fun updateInvitationTemplate(
        templateId: Int,
        template: RemoteInvitationTemplateInput,
    ): Single<Result<RemoteInvitationTemplateEntity, CustomError>>

    fun cancelEvent(
        eventId: Int,
    ): Single<Result<Boolean, CustomError>>

    fun getGuestsNotAdded(
        eventId: Int,
    ): Single<Result<RemoteEventGuestsNotAddedEntity, CustomError>>

    fun sendInvitationMessage(
        invitation: RemoteInvitationMessageInput,
    ): Single<Result<Boolean, CustomError>>

    fun resendInvitations(
        guestIds: List<Int>,
    ): Single<Result<Boolean, CustomError>>

    fun saveInvitationInfo(
        info: RemoteInvitationInfoInput,
    ): Single<Result<Boolean, CustomError>>

    /**
     * status is passed as an Int, not as a Boolean or an enum.
     */
    fun setGuestRsvp(
        idList: Int,
        status: Int,
    ): Single<Result<Boolean, CustomError>>

    /**
     * switch is passed as an Int, not as a Boolean.
     */
    fun toggleGuestFlag(
        guestId: Int,
        switch: Int,
    ): Single<Result<Boolean, CustomError>>

    fun getEventDetail(eventId: Int): Single<Result<RemoteEventDetailEntity, CustomError>>

    fun getEventAnalytics(eventId: Int): Single<Result<RemoteEventAnalyticsEntity, CustomError>>

    fun syncEvent(): Single<Result<Boolean, CustomError>>

    /**
     * Returns untyped JSON as a Gson JsonElement, and the caller does any parsing.
     */
    fun getWeddingJson(): Single<Result<JsonElement, CustomError>>

    fun getEventJson(): Single<Result<JsonElement, CustomError>>

    fun sendInvitation(
        id: Int,
        eventTitle: String,
        mailInvitation: Boolean,
        msgInvitation: Boolean,
    ): Single<Result<Boolean, CustomError>>
}
