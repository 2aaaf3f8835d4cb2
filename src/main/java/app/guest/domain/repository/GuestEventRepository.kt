/*
 * Declares the per-event calls of the guest list, each a Single of Result whose failure is a
 * CustomError. Most calls take the event id first. The form data and tracking info calls take none
 * and return raw JsonElement.
 */
package app.guest.domain.repository

import com.google.gson.JsonElement
import io.reactivex.Single
import net.wellavik.core.domain.guest.domain.entities.MenuItemEntity
import net.wellavik.core.domain.guest.domain.entities.event.EventAnalyticsEntity
import net.wellavik.core.domain.guest.domain.entities.event.EventDetailEntity
import net.wellavik.core.domain.guest.domain.entities.event.EventFormEntity
import net.wellavik.core.domain.guest.domain.entities.event.EventGuestsNotAddedEntity
import net.wellavik.core.domain.guest.domain.entities.list.ListEntity
import net.wellavik.core.domain.guest.domain.entities.table.TableEntity
import net.wellavik.core.domain.guest.domain.entities.table.TableResponseEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result

/**
 * Events of the guest list with their tables, lists and menu items.
 */
interface GuestEventRepository {
    /**
     * GuestEventGatewayImpl reads this and converts the EventDetailEntity into a caller-chosen
     * type.
     */
    fun getEventDetail(eventId: Int): Single<Result<EventDetailEntity, CustomError>>

    fun deleteEvent(eventId: Int): Single<Result<Boolean, CustomError>>

    fun editEvent(eventId: Int, title: String, date: Boolean, location: Boolean): Single<Result<Boolean, CustomError>>

    /**
     * date and location are flags, not values. The Int result is what DefaultGuestEventAdder
     * passes back to its callers.
     */
    fun createEvent(title: String, date: Boolean, location: Boolean): Single<Result<Int, CustomError>>

    fun getEventTables(eventId: Int): Single<Result<List<TableEntity>, CustomError>>

    /**
     * tableNumber may be null. Editing takes the same fields plus the table id.
     */
    fun addEventTable(eventId: Int, name: String, type: String, seats: Int, tableNumber: Int?): Single<Result<TableEntity, CustomError>>

    fun editEventTable(eventId: Int, tableId: Int, name: String, type: String, seats: Int, tableNumber: Int?): Single<Result<TableEntity, CustomError>>

    fun deleteTable(eventId: Int, tableId: Int): Single<Result<Boolean, CustomError>>

    fun getEventLists(eventId: Int): Single<Result<List<ListEntity>, CustomError>>

    /**
     * GuestEventAdderImpl calls this and converts the returned ListEntity.
     */
    fun addEventList(eventId: Int, name: String): Single<Result<ListEntity, CustomError>>

    fun editEventList(eventId: Int, listId: Int, name: String): Single<Result<ListEntity, CustomError>>

    fun deleteList(eventId: Int, listId: Int): Single<Result<Boolean, CustomError>>

    fun deleteMenuItem(eventId: Int, menuItemId: Int): Single<Result<Boolean, CustomError>>

    fun removeGuests(eventId: Int, guestIdList: List<Int>): Single<Result<Boolean, CustomError>>

    /**
     * The list id comes after the guest ids, while addGuestsToEvent takes only the event and the
     * guests.
     */
    fun addGuestsToList(eventId: Int, guestIdList: List<Int>, listId: Int): Single<Result<Boolean, CustomError>>

    fun getEventMenuItems(eventId: Int): Single<Result<List<MenuItemEntity>, CustomError>>

    fun addEventMenuItem(eventId: Int, title: String): Single<Result<MenuItemEntity, CustomError>>

    fun editEventMenuItem(eventId: Int, menuItemId: Int, title: String): Single<Result<MenuItemEntity, CustomError>>

    fun addGuestsToEvent(eventId: Int, guestIdList: List<Int>): Single<Result<Boolean, CustomError>>

    fun getEventAnalytics(eventId: Int): Single<Result<EventAnalyticsEntity, CustomError>>

    fun getEventForm(eventId: Int): Single<Result<EventFormEntity, CustomError>>

    /**
     * tableId is nullable and comes before the event id, unlike the other table calls.
     */
    fun getEventTableResponse(tableId: Int?, eventId: Int): Single<Result<TableResponseEntity, CustomError>>

    /**
     * GuestEventFetcherImpl reads this and converts the entity into the caller's type.
     */
    fun getEventGuestsNotAdded(eventId: Int): Single<Result<EventGuestsNotAddedEntity, CustomError>>

    /**
     * Returns untyped JSON, which DefaultGuestEventGetter converts into the caller's class.
     */
    fun getEventFormData(): Single<Result<JsonElement, CustomError>>

    /**
     * Also untyped JSON, fetched without any event id.
     */
    fun getTrackingInfo(): Single<Result<JsonElement, CustomError>>
}
