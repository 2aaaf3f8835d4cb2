/*
 * Implements the domain GuestEventRepository by delegating each call to GuestRemoteApi. Calls
 * whose remote result is already a Boolean or Int return it untouched. Calls that yield one object
 * hand the whole remote Result to Converter's convert with the target entity class. List calls
 * unwrap Success, convert each element and wrap the list again. Several remote methods take their
 * ids or strings in a different order from the domain methods, so each delegation line is where
 * that mapping is fixed.
 */
package app.guest.repository

import app.net.convert.Converter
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
import net.wellavik.guestlist.api.GuestRemoteApi
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

/**
 * Adapts GuestRemoteApi results into domain entities for events, tables, lists and menu items.
 * Every method returns a Single of Result, and the try blocks turn conversion errors into Failure
 * values.
 */
class GuestEventRepository(
    private val remoteGuestDS: GuestRemoteApi
): app.guest.domain.repository.GuestEventRepository, Converter {
    /**
     * The whole Result is handed to convert, not its value, so how a Failure or a conversion
     * problem surfaces is decided inside Converter.
     */
    override fun getEventDetail(eventId: Int): Single<Result<EventDetailEntity, CustomError>> =
        remoteGuestDS.getEventDetail(eventId)
            .map { it.convert(type = EventDetailEntity::class) }

    /**
     * The remote Single is returned with no mapping, so its Boolean and its errors reach the
     * caller exactly as the remote call produced them.
     */
    override fun deleteEvent(eventId: Int): Single<Result<Boolean, CustomError>> =
        remoteGuestDS.deleteEvent(eventId)

    /**
     * The arguments go to updateEvent in the same order; date and location are Boolean flags and
     * are sent as given.
     */
    override fun editEvent(
        eventId: Int,
        title: String,
        date: Boolean,
        location: Boolean
    ): Single<Result<Boolean, CustomError>> =
        remoteGuestDS.updateEvent(eventId, title, date, location)

    /**
     * The Int from the remote call is returned unchanged.
     */
    override fun createEvent(
        title: String,
        date: Boolean,
        location: Boolean
    ): Single<Result<Int, CustomError>> =
        remoteGuestDS.createEvent(title, date, location)

    /**
     * Elements are converted one by one. A single element that fails conversion turns the whole
     * response into Failure(Unexpected), and an empty list yields an empty Success.
     */
    override fun getEventTables(eventId: Int): Single<Result<List<TableEntity>, CustomError>> =
        remoteGuestDS.getTables(eventId).map { result ->
            when (result) {
                is Success -> Success(
                    try {
                        // Example: with three tables where the second fails conversion, map throws
                        // on the second element and never tries the third. The result is
                        // Failure(Unexpected) with that exception as its cause.
                        result.value.map { guest -> guest.convert(type = TableEntity::class) }
                    } catch (exception: Exception) {
                        // The labelled return leaves the map lambda with this Failure, so the
                        // enclosing Success is never built.
                        return@map Failure(Unexpected(cause = exception))
                    }
                )
                is Failure -> result
            }
        }

    /**
     * Remote createTable takes type before name, the reverse of this method's parameters, and this
     * argument order keeps the two strings from being swapped.
     */
    override fun addEventTable(
        eventId: Int,
        name: String,
        type: String,
        seats: Int,
        tableNumber: Int?
    ): Single<Result<TableEntity, CustomError>> =
        remoteGuestDS.createTable(eventId, type, name, seats, tableNumber)
            .map { it.convert(type = TableEntity::class) }

    /**
     * In the remote call tableId comes before eventId, the opposite of this method's order, and
     * type again comes before name; a null tableNumber is passed on as is.
     */
    override fun editEventTable(
        eventId: Int,
        tableId: Int,
        name: String,
        type: String,
        seats: Int,
        tableNumber: Int?
    ): Single<Result<TableEntity, CustomError>> =
        remoteGuestDS.updateTable(tableId, eventId, type, name, seats, tableNumber)
            .map { it.convert(type = TableEntity::class) }

    /**
     * The remote call takes tableId first and eventId second.
     */
    override fun deleteTable(
        eventId: Int,
        tableId: Int
    ): Single<Result<Boolean, CustomError>> =
        remoteGuestDS.deleteTable(tableId, eventId)

    /**
     * Same unwrap-and-convert pattern as getEventTables: one element failing conversion fails the
     * whole list.
     */
    override fun getEventLists(eventId: Int): Single<Result<List<ListEntity>, CustomError>> =
        remoteGuestDS.getLists(eventId).map { result ->
            when (result) {
                is Success -> Success(
                    try {
                        // map stops at the first element that throws, so a partly converted list
                        // is never returned.
                        result.value.map { guest -> guest.convert(type = ListEntity::class) }
                    } catch (exception: Exception) {
                        return@map Failure(Unexpected(cause = exception))
                    }
                )
                is Failure -> result
            }
        }

    /**
     * eventId and name are forwarded in the same order, and the returned Result is converted as a
     * whole to ListEntity.
     */
    override fun addEventList(eventId: Int, name: String): Single<Result<ListEntity, CustomError>> =
        remoteGuestDS.createList(eventId, name)
            .map { it.convert(type = ListEntity::class) }

    /**
     * Unlike the table methods, eventId stays ahead of listId in the remote call.
     */
    override fun editEventList(
        eventId: Int,
        listId: Int,
        name: String
    ): Single<Result<ListEntity, CustomError>> =
        remoteGuestDS.updateList(eventId, listId, name)
            .map { it.convert(type = ListEntity::class) }

    override fun deleteList(
        eventId: Int,
        listId: Int
    ): Single<Result<Boolean, CustomError>> =
        remoteGuestDS.deleteList(eventId, listId)

    /**
     * Passed straight through, with eventId ahead of menuItemId in the remote call.
     */
    override fun deleteMenuItem(
        eventId: Int,
        menuItemId: Int
    ): Single<Result<Boolean, CustomError>> =
        remoteGuestDS.deleteMenuItem(eventId, menuItemId)

    /**
     * The id list is forwarded as given; an empty list is not checked here and goes to the remote
     * call as is.
     */
    override fun removeGuests(
        eventId: Int,
        guestIdList: List<Int>
    ): Single<Result<Boolean, CustomError>> =
        remoteGuestDS.removeGuestsFromEvent(eventId, guestIdList)

    /**
     * The remote call takes the guest ids first, then listId, and eventId last, while this method
     * takes eventId first.
     */
    override fun addGuestsToList(
        eventId: Int,
        guestIdList: List<Int>,
        listId: Int
    ): Single<Result<Boolean, CustomError>> =
        remoteGuestDS.assignGuestsToList(guestIdList, listId, eventId)

    /**
     * Same pattern again; a remote Failure is passed on unchanged and never converted.
     */
    override fun getEventMenuItems(eventId: Int): Single<Result<List<MenuItemEntity>, CustomError>> =
        remoteGuestDS.getMenuItems(eventId).map { result ->
            when (result) {
                is Success -> Success(
                    try {
                        // An empty remote list maps to an empty Success, because convert never
                        // runs.
                        result.value.map { guest -> guest.convert(type = MenuItemEntity::class) }
                    } catch (exception: Exception) {
                        return@map Failure(Unexpected(cause = exception))
                    }
                )
                is Failure -> result
            }
        }

    override fun addEventMenuItem(eventId: Int, title: String): Single<Result<MenuItemEntity, CustomError>> =
        remoteGuestDS.createMenuItem(eventId, title)
            .map { it.convert(type = MenuItemEntity::class) }

    /**
     * updateMenuItem receives eventId, menuItemId and title in this method's order, and the Result
     * is converted to MenuItemEntity.
     */
    override fun editEventMenuItem(
        eventId: Int,
        menuItemId: Int,
        title: String
    ): Single<Result<MenuItemEntity, CustomError>> =
        remoteGuestDS.updateMenuItem(eventId, menuItemId, title)
            .map { it.convert(type = MenuItemEntity::class) }

    /**
     * Same shape as removeGuests: the ids are forwarded unchanged and the Boolean result is
     * returned without mapping.
     */
    override fun addGuestsToEvent(
        eventId: Int,
        guestIdList: List<Int>
    ): Single<Result<Boolean, CustomError>> =
        remoteGuestDS.addGuestsToEvent(eventId, guestIdList)

    override fun getEventAnalytics(eventId: Int): Single<Result<EventAnalyticsEntity, CustomError>> =
        remoteGuestDS.getEventAnalytics(eventId)
            .map { it.convert(type = EventAnalyticsEntity::class) }

    /**
     * The form is converted as a whole Result; unlike getEventGuestsNotAdded, there is no try
     * block around it here.
     */
    override fun getEventForm(eventId: Int): Single<Result<EventFormEntity, CustomError>> =
        remoteGuestDS.getEventForm(eventId)
            .map { it.convert(type = EventFormEntity::class) }

    /**
     * tableId may be null and is handed to the remote call as is, while eventId is always
     * required.
     */
    override fun getEventTableResponse(tableId: Int?, eventId: Int): Single<Result<TableResponseEntity, CustomError>> =
        remoteGuestDS.getTableResponse(tableId, eventId)
            .map { it.convert(type = TableResponseEntity::class) }

    /**
     * The single object is converted inside the Success branch, so a conversion exception becomes
     * Failure(Unexpected) instead of escaping the Single.
     */
    override fun getEventGuestsNotAdded(eventId: Int): Single<Result<EventGuestsNotAddedEntity, CustomError>> =
        remoteGuestDS.getEventGuestsNotAdded(eventId).map { result ->
            when (result) {
                is Success -> Success(
                    try {
                        // Only this one convert call can throw, so a Failure here means the whole
                        // object was rejected.
                        result.value.convert(type = EventGuestsNotAddedEntity::class)
                    } catch (exception: Exception) {
                        return@map Failure(Unexpected(cause = exception))
                    }
                )
                is Failure -> result
            }
        }

    /**
     * Converting to JsonElement keeps the payload untyped, so callers must read its fields
     * themselves.
     */
    override fun getEventFormData(): Single<Result<JsonElement, CustomError>> =
        remoteGuestDS.getEventJson().map { it.convert(type = JsonElement::class) }

    /**
     * Like getEventFormData, the result of getWeddingForm is converted to a raw JsonElement rather
     * than an entity.
     */
    override fun getTrackingInfo(): Single<Result<JsonElement, CustomError>> =
        remoteGuestDS.getWeddingForm().map { it.convert(type = JsonElement::class) }
}
