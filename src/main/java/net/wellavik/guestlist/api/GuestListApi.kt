/*
 * Declares the Retrofit contract for the guest-list backend: home data, RSVP and invitation
 * settings, guests, groups, and per-event tables, menus, lists and guest status. Retrofit
 * generates the implementation, and each call returns an RxJava Single that performs one HTTP
 * request when subscribed. Reads return a PojoResponse wrapper around a remote entity, while many
 * writes return Response<Void>, whose success shows only in the status code. Event-scoped calls
 * take the event id as a path segment, and bulk guest operations pass the guest ids as one
 * pre-built string field.
 */
package net.wellavik.guestlist.api

import com.google.gson.JsonElement
import io.reactivex.Single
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
import net.wellavik.libraries.base.classes.PojoResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path (the base URL
 * must end in "/"). Returning Single rather than Call works only if a matching call adapter factory
 * is registered on the Retrofit instance.
 */
interface GuestListApi {

    // home
    @GET("guestlist/home")
    fun getGuestHome(): Single<Response<PojoResponse<RemoteGuestHomeEntity>>>

    /**
     * Because the result is wrapped in Response, the RxJava adapter hands back non-2xx replies as
     * a Response instead of failing the Single, so callers must check isSuccessful themselves.
     */
    @GET("guestlist/pendingGuests")
    fun getPendingGuests(): Single<Response<PojoResponse<RemotePendingGuestsEntity>>>

    // rsvp config
    @GET("guestlist/rsvp/request/form")
    fun getRequestForm(): Single<Response<PojoResponse<RemoteRequestFormEntity>>>

    /**
     * The payload is a bare Boolean inside PojoResponse, with no entity type around it.
     */
    @GET("guestlist/rsvp/emailConfirmation")
    fun getEmailConfirmation(): Single<Response<PojoResponse<Boolean>>>

    /**
     * Shares its path with getRsvpGuestsForEvent; this variant sends no eventId query parameter.
     */
    @GET("guestlist/rsvp/guest/list")
    fun getRsvpGuests(): Single<Response<PojoResponse<List<RemoteGuestEntity>>>>

    /**
     * Form-encoded PUT: the email goes in the request body as a field, and guestId fills the {id}
     * segment.
     */
    @FormUrlEncoded
    @PUT("guestlist/rsvp/guest/{id}")
    fun updateRsvpGuestEmail(
        @Path("id") guestId: Int,
        @Field("email") email: String
    ): Single<Response<Void>>

    /**
     * The Body input is serialized by whichever converter is registered on the Retrofit instance,
     * unlike the form-encoded calls that send plain fields.
     */
    @POST("guestlist/rsvp/weddingWebsite")
    fun createWeddingWebsite(
        @Body website: RemoteWebsiteInfoInput
    ): Single<Response<PojoResponse<RemoteWeddingWebsiteEntity>>>

    @GET("guestlist/rsvp/invitations/info")
    fun getInvitationInfo(): Single<Response<PojoResponse<RemoteInvitationInfoEntity>>>

    /**
     * The MultipartBody.Part already carries its own part name and content, so Retrofit requires
     * the Part annotation to have no name here.
     */
    @Multipart
    @POST("guestlist/rsvp/invitations/cover")
    fun uploadInvitationCover(@Part image: MultipartBody.Part): Single<Response<PojoResponse<RemoteUrlEntity>>>

    @POST("guestlist/rsvp/invitations/templates")
    fun createInvitationTemplate(
        @Body template: RemoteInvitationTemplateInput
    ): Single<Response<PojoResponse<RemoteInvitationTemplateEntity>>>

    /**
     * The reply is Response<Void>, so the outcome is read from the status code alone.
     */
    @POST("guestlist/rsvp/invitations/send")
    fun sendInvitations(@Body input: RemoteInvitationInfoInput): Single<Response<Void>>

    /**
     * Same input type as createInvitationTemplate, but the template is addressed by id in the path
     * and PUT replaces it.
     */
    @PUT("guestlist/rsvp/invitations/templates/{templateId}")
    fun updateInvitationTemplate(
        @Path("templateId") id: Int,
        @Body template: RemoteInvitationTemplateInput
    ): Single<Response<PojoResponse<RemoteInvitationTemplateEntity>>>

    @POST("guestlist/rsvp/invitations/message")
    fun sendInvitationMessage(@Body input: RemoteInvitationMessageInput): Single<Response<Void>>

    // guests
    @GET("guestlist/guest/search")
    fun searchGuests(@Query("term") searchText: String): Single<Response<PojoResponse<List<RemoteGuestEntity>>>>

    /**
     * parentGuestId is nullable; when it is null, Retrofit leaves the guestId query parameter out
     * of the URL.
     */
    @GET("guestlist/guest/form")
    fun getNewGuestForm(
        @Query("guestId") parentGuestId: Int?
    ):
            Single<Response<PojoResponse<RemoteNewGuestFormEntity>>>

    @POST("guestlist/guest")
    fun createGuest(@Body input: RemoteGuestInfoInput): Single<Response<PojoResponse<RemoteGuestInfoEntity>>>

    /**
     * Same body type as createGuest; the id in the path selects the guest to overwrite.
     */
    @PUT("guestlist/guest/{id}")
    fun updateGuest(
        @Path("id") guestId: Int,
        @Body input: RemoteGuestInfoInput
    ): Single<Response<PojoResponse<RemoteGuestInfoEntity>>>

    /**
     * Retrofit's DELETE annotation cannot carry a request body, and form fields need one, so the
     * generic HTTP annotation with hasBody = true is used to send the ids.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "guestlist/guest", hasBody = true)
    fun deleteGuests(@Field("ids") guestsIds: String): Single<Response<Void>>

    /**
     * The ids travel as one string field; the caller builds that string.
     */
    @FormUrlEncoded
    @PUT("guestlist/guest/ignore")
    fun ignoreGuests(@Field("ids") guestsIds: String): Single<Response<Void>>

    @FormUrlEncoded
    @PUT("guestlist/guest/confirm")
    fun confirmGuests(@Field("ids") guestsIds: String): Single<Response<Void>>

    /**
     * The parent goes in the path and the guests to detach go in the guestsToUnlink field, a field
     * name that differs from the ids field the other bulk calls use.
     */
    @FormUrlEncoded
    @PUT("guestlist/guest/{parentGuestId}/unlink")
    fun unlinkGuests(
        @Path("parentGuestId") parentGuestId: Int,
        @Field("guestsToUnlink") guestsIdsToUnlink: String
    ): Single<Response<Void>>

    // groups
    @FormUrlEncoded
    @POST("guestlist/group")
    fun createGroup(@Field("name") name: String): Single<Response<PojoResponse<RemoteGroupEntity>>>

    /**
     * Only the name is sent; it goes in the form body, and the group is selected by id in the
     * path.
     */
    @FormUrlEncoded
    @PUT("guestlist/group/{id}")
    fun updateGroup(
        @Path("id") groupId: Int,
        @Field("name") name: String
    ): Single<Response<PojoResponse<RemoteGroupEntity>>>

    /**
     * No body, so no form encoding; the group id in the path is all that is sent.
     */
    @DELETE("guestlist/group/{id}")
    fun deleteGroup(@Path("id") groupId: Int): Single<Response<Void>>

    /**
     * Path placeholder and Path name must match exactly ({idGroup} here), or Retrofit rejects the
     * method when the interface is first used.
     */
    @FormUrlEncoded
    @PUT("guestlist/group/{idGroup}/guests")
    fun addGuestsToGroup(
        @Path("idGroup") groupId: Int,
        @Field("ids") guestsIds: String
    ): Single<Response<Void>>

    // tables
    @GET("guestlist/event/{idEvent}/table/{idTable}")
    fun getTable(
        @Path("idEvent") eventId: Int,
        @Path("idTable") tableId: Int
    ): Single<Response<PojoResponse<RemoteTableResponseEntity>>>

    /**
     * Both ids address the table inside its event; the guest ids go in the form body.
     */
    @FormUrlEncoded
    @PUT("guestlist/event/{eventId}/table/{tableId}/guests")
    fun addGuestsToTable(
        @Path("eventId") eventId: Int,
        @Path("tableId") tableId: Int,
        @Field("ids") guestsIds: String
    ): Single<Response<Void>>

    /**
     * Annotation order does not matter to Retrofit; FormUrlEncoded applies whether it comes before
     * or after PUT.
     */
    @PUT("guestlist/event/{idEvent}/table/{idTable}")
    @FormUrlEncoded
    fun updateTable(
        @Path("idEvent") eventId: Int,
        @Path("idTable") tableId: Int,
        @Field("type") type: String,
        @Field("name") name: String,
        @Field("size") size: Int,
        @Field("customType") customType: Int?
    ): Single<Response<PojoResponse<RemoteTableEntity>>>

    /**
     * Deletion is scoped by both event and table id.
     */
    @DELETE("guestlist/event/{idEvent}/table/{idTable}")
    fun deleteTable(
        @Path("idEvent") eventId: Int,
        @Path("idTable") tableId: Int
    ): Single<Response<Void>>

    /**
     * Returns a list, so an event with no tables yields an empty list inside PojoResponse rather
     * than a failure at this layer.
     */
    @GET("guestlist/event/{idEvent}/tables")
    fun getEventTables(@Path("idEvent") eventId: Int): Single<Response<PojoResponse<List<RemoteTableEntity>>>>

    /**
     * customType is nullable; a null value is left out of the form body, so only type, name and
     * size are sent.
     */
    @FormUrlEncoded
    @POST("guestlist/event/{idEvent}/table")
    fun createTable(
        @Path("idEvent") eventId: Int,
        @Field("type") type: String,
        @Field("name") name: String,
        @Field("size") size: Int,
        @Field("customType") customType: Int?
    ): Single<Response<PojoResponse<RemoteTableEntity>>>

    // menus
    @GET("guestlist/event/{id}/menus")
    fun getEventMenus(@Path("id") eventId: Int): Single<Response<PojoResponse<List<RemoteMenuItemEntity>>>>

    /**
     * Creation takes only a title; the event id places the item under that event.
     */
    @FormUrlEncoded
    @POST("guestlist/event/{idEvent}/menu")
    fun createMenuItem(
        @Path("idEvent") eventId: Int,
        @Field("title") title: String
    ): Single<Response<PojoResponse<RemoteMenuItemEntity>>>

    /**
     * Same event and menu path as deleteMenuItem; the method alone chooses between updating and
     * deleting.
     */
    @FormUrlEncoded
    @PUT("guestlist/event/{idEvent}/menu/{idMenu}")
    fun updateMenuItem(
        @Path("idEvent") eventId: Int,
        @Path("idMenu") menuId: Int,
        @Field("title") title: String
    ): Single<Response<PojoResponse<RemoteMenuItemEntity>>>

    /**
     * Returns Response<Void>; success is read from the status code.
     */
    @DELETE("guestlist/event/{idEvent}/menu/{idMenu}")
    fun deleteMenuItem(
        @Path("idEvent") eventId: Int,
        @Path("idMenu") menuId: Int
    ): Single<Response<Void>>

    // lists
    @GET("guestlist/event/{id}/lists")
    fun getEventLists(@Path("id") eventId: Int): Single<Response<PojoResponse<List<RemoteListEntity>>>>

    /**
     * The blank line before the closing parenthesis has no effect; title is the only form field.
     */
    @FormUrlEncoded
    @PUT("guestlist/event/{idEvent}/list/{idList}")
    fun updateList(
        @Path("idEvent") eventId: Int,
        @Path("idList") listId: Int,
        @Field("title") title: String

    ): Single<Response<PojoResponse<RemoteListEntity>>>

    /**
     * Posted to the singular list path under the event, while getEventLists reads the plural path.
     */
    @FormUrlEncoded
    @POST("guestlist/event/{idEvent}/list")
    fun createList(
        @Path("idEvent") eventId: Int,
        @Field("title") title: String
    ): Single<Response<PojoResponse<RemoteListEntity>>>

    /**
     * No body; both ids go in the path.
     */
    @DELETE("guestlist/event/{idEvent}/list/{idList}")
    fun deleteList(
        @Path("idEvent") eventId: Int,
        @Path("idList") listId: Int
    ): Single<Response<Void>>

    /**
     * Mirrors addGuestsToTable and addGuestsToMenu, with one ids field carrying every guest.
     */
    @FormUrlEncoded
    @PUT("guestlist/event/{eventId}/list/{listId}/guests")
    fun addGuestsToList(
        @Path("eventId") eventId: Int,
        @Path("listId") listId: Int,
        @Field("ids") guestsIds: String
    ): Single<Response<Void>>

    // events
    @GET("guestlist/event/{id}")
    fun getEvent(
        @Path("id") eventId: Int
    ): Single<Response<PojoResponse<RemoteEventDetailEntity>>>

    /**
     * Uses the same event id as getEvent, with a separate analytics sub-path.
     */
    @GET("guestlist/event/{id}/analytics")
    fun getEventAnalytics(
        @Path("id") eventId: Int
    ): Single<Response<PojoResponse<RemoteEventAnalyticsEntity>>>

    /**
     * trackMeals and seatingChart are sent as integers in the form body, and the reply's payload
     * is a bare Int.
     */
    @POST("guestlist/event")
    @FormUrlEncoded
    fun createEvent(
        @Field("title") title: String,
        @Field("trackMeals") trackMeals: Int,
        @Field("seatingChart") seatingChart: Int
    ): Single<Response<PojoResponse<Int>>>

    /**
     * The payload is left as a raw Gson JsonElement, so callers must interpret its structure
     * themselves.
     */
    @GET("guestlist/event/form")
    fun getNewEventForm(): Single<Response<PojoResponse<JsonElement>>>


    /**
     * Unlike getNewEventForm, this returns a typed form entity for an existing event.
     */
    @GET("guestlist/event/{id}/form")
    fun getEventForm(
        @Path("id") eventId: Int
    ): Single<Response<PojoResponse<RemoteEventFormEntity>>>

    /**
     * Sends the same three fields as createEvent, but the reply has no body, so any updated data
     * must be fetched again.
     */
    @FormUrlEncoded
    @PUT("guestlist/event/{id}")
    fun updateEvent(
        @Path("id") eventId: Int,
        @Field("title") title: String,
        @Field("trackMeals") trackMeals: Int,
        @Field("seatingChart") seatingChart: Int
    ): Single<Response<Void>>

    /**
     * Deletes by id with no body; the reply is status only.
     */
    @DELETE("guestlist/event/{id}")
    fun deleteEvent(
        @Path("id") eventId: Int
    ): Single<Response<Void>>

    /**
     * One status value is applied to every guest in the guestIds string; note this field is named
     * guestIds rather than ids.
     */
    @FormUrlEncoded
    @PUT("guestlist/event/{eventId}/status")
    fun updateGuestStatus(
        @Path("eventId") eventId: Int,
        @Field("guestIds") guestIds: String,
        @Field("status") status: Int
    ): Single<Response<Void>>

    /**
     * A PUT to a remove sub-path, not a DELETE, so the ids can travel as a form field.
     */
    @FormUrlEncoded
    @PUT("guestlist/event/{eventId}/remove")
    fun removeGuestsFromEvent(
        @Path("eventId") eventId: Int,
        @Field("guestIds") guestIds: String
    ): Single<Response<Void>>

    /**
     * Same path as getEventGuestsNotAdded; PUT adds guests, while GET reads guests.
     */
    @FormUrlEncoded
    @PUT("guestlist/event/{id}/guests")
    fun addGuestsToEvent(
        @Path("id") eventId: Int,
        @Field("ids") guestsIds: String
    ): Single<Response<Void>>

    /**
     * Uses eventId and menuId placeholders, while updateMenuItem uses idEvent and idMenu for the
     * same segments; each method only needs its own names to match.
     */
    @FormUrlEncoded
    @PUT("guestlist/event/{eventId}/menu/{menuId}/guests")
    fun addGuestsToMenu(
        @Path("eventId") eventId: Int,
        @Path("menuId") menuId: Int,
        @Field("ids") guestsIds: String
    ): Single<Response<Void>>

    /**
     * Despite the plain guests path, the reply is typed as the guests-not-added entity.
     */
    @GET("guestlist/event/{id}/guests")
    fun getEventGuestsNotAdded(@Path("id") eventId: Int): Single<Response<PojoResponse<RemoteEventGuestsNotAddedEntity>>>

    /**
     * The guests are sent as JSON text inside one form field, so the text is URL-encoded into the
     * body rather than sent as a JSON request body.
     */
    @FormUrlEncoded
    @POST("guestlist/import")
    fun importGuests(
        @Field("guests") guestsJson: String
    ): Single<Response<Void>>

    /**
     * Adds the eventId query parameter to the RSVP guest list path; since eventId is a non-null
     * Int, the parameter is always sent.
     */
    @GET("guestlist/rsvp/guest/list")
    fun getRsvpGuestsForEvent(@Query("eventId") eventId: Int): Single<Response<PojoResponse<List<RemoteGuestEntity>>>>
}
