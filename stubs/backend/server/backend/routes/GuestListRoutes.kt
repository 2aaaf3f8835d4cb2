package backend.routes

import backend.Api
import backend.Backend
import backend.Call
import backend.Router
import backend.Routes
import backend.response
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Guest list tab: the 54 calls of GuestListApi (`tools/<version>/guestlist/...`), kept per visitor: guests
 * with their related guests, groups (a guest in none has group -1), events (each with its tables, menus, lists and its guests' RSVP status,
 * table, menu and list), guests who signed themselves up through the shared link, and the guests'
 * RSVP e-mails (the invitations are RsvpRoutes'). Ids in form fields come as JSON arrays ("[1, 2]"); 0 means "none" for a group, table, menu
 * or list.
 */
object GuestListRoutes : Routes {
    private const val NO_GROUP = -1


    class Guest(
        val id: Int, var name: String, var lastName: String = "", var email: String? = null,
        var phone: String? = null, var mobile: String? = null, var address: String? = null, var city: String? = null,
        var state: String? = null, var zipCode: String? = null, var notes: String? = null, var ageRange: Int = 1,
        var needsHotel: Boolean = false, var groupId: Int = NO_GROUP, var parentId: Int? = null
    )

    /** A guest's place in one event. */
    class Seat(var status: Int = 0, var tableId: Int = 0, var menuId: Int = 0, var listId: Int = 0)

    class Named(val id: Int, var name: String)

    class Table(val id: Int, var name: String, var type: String, var size: Int)

    class Event(val id: Int, var title: String, var trackMeals: Boolean, var seatingChart: Boolean, val editable: Boolean = true) {
        val seats = LinkedHashMap<Int, Seat>()
        val tables = ArrayList<Table>()
        val menus = ArrayList<Named>()
        val lists = ArrayList<Named>()
    }

    class Group(val id: Int, var name: String)

    class GuestBook {
        var nextId = 1
        val guests = ArrayList<Guest>()
        val groups = ArrayList<Group>()
        val events = ArrayList<Event>()
        val pending = ArrayList<Guest>()

        init {
            // every guest list has the wedding itself, which can't be renamed or removed
            events += Event(nextId++, "Wedding", trackMeals = false, seatingChart = false, editable = false)
        }

        fun id() = nextId++
    }

    private val shapes = listOf(
        mapOf("type" to "round", "name" to "Round", "minSize" to 2, "maxSize" to 20, "size" to 8),
        mapOf("type" to "square", "name" to "Square", "minSize" to 4, "maxSize" to 20, "size" to 8),
        mapOf("type" to "2side", "name" to "Rectangular", "minSize" to 2, "maxSize" to 30, "size" to 10),
        mapOf("type" to "1side", "name" to "Rectangular, one side", "minSize" to 1, "maxSize" to 15, "size" to 6),
        mapOf("type" to "generic", "name" to "Other", "minSize" to 0, "maxSize" to 0, "size" to 0)
    )

    private val groupColors = listOf("#E57373", "#64B5F6", "#81C784", "#FFB74D")

    private fun book(call: Call) = call.visitor.part { GuestBook() }

    override fun register(router: Router) {
        val g = "${Api.tools}/guestlist"
        router.get("$g/home") { call -> response(home(book(call))) }
        router.get("$g/pendingGuests") { call ->
            response(mapOf("guests" to book(call).pending.map { guestJson(it, null, book(call)) }, "trackingInfo" to JsonObject()))
        }

        // guests
        router.get("$g/guest/search") { call ->
            val term = call.value("term").orEmpty().trim().lowercase()
            val book = book(call)
            response(book.guests.filter { "${it.name} ${it.lastName}".lowercase().contains(term) }.map { guestJson(it, null, book) })
        }
        router.get("$g/guest/form") { call -> response(guestForm(book(call), call.value("guestId")?.toIntOrNull())) }
        router.post("$g/guest") { call -> response(saveGuest(call, null)) }
        router.put("$g/guest/{id}") { call -> response(saveGuest(call, call.intParam("id"))) }
        router.delete("$g/guest") { call ->
            val book = book(call)
            val ids = ids(call, "ids")
            book.guests.removeAll { it.id in ids || it.parentId in ids }
            book.events.forEach { event -> event.seats.keys.retainAll(book.guests.map { it.id }.toSet()) }
        }
        router.put("$g/guest/ignore") { call -> book(call).pending.removeAll { it.id in ids(call, "ids") } }
        router.put("$g/guest/confirm") { call ->
            val book = book(call)
            val confirmed = book.pending.filter { it.id in ids(call, "ids") }
            book.pending.removeAll(confirmed)
            book.guests += confirmed
            confirmed.forEach { guest -> book.events.first().seats[guest.id] = Seat(status = 1) }
        }
        router.put("$g/guest/{parentGuestId}/unlink") { call ->
            val unlinked = ids(call, "guestsToUnlink")
            book(call).guests.filter { it.id in unlinked && it.parentId == call.intParam("parentGuestId") }.forEach { it.parentId = null }
        }
        router.post("$g/import") { call ->
            val book = book(call)
            val contacts: List<Map<String, String?>> = Backend.gson.fromJson(call.value("guests") ?: "[]", object : TypeToken<List<Map<String, String?>>>() {}.type)
            contacts.forEach { contact ->
                val guest = Guest(book.id(), contact["name"].orEmpty(), email = contact["email"], mobile = contact["phone"])
                book.guests += guest
                book.events.first().seats[guest.id] = Seat()
            }
        }

        // groups
        router.post("$g/group") { call ->
            val name = call.value("name").orEmpty().ifBlank { call.fail(400, "name") }
            val book = book(call)
            response(groupJson(Group(book.id(), name).also { book.groups += it }))
        }
        router.put("$g/group/{id}") { call ->
            val group = group(call, call.intParam("id"))
            group.name = call.value("name").orEmpty().ifBlank { call.fail(400, "name") }
            response(groupJson(group))
        }
        router.delete("$g/group/{id}") { call ->
            val group = group(call, call.intParam("id"))
            book(call).groups.remove(group)
            book(call).guests.filter { it.groupId == group.id }.forEach { it.groupId = NO_GROUP }
        }
        router.put("$g/group/{idGroup}/guests") { call ->
            val groupId = call.intParam("idGroup").takeIf { it > 0 } ?: NO_GROUP
            if (groupId != NO_GROUP) group(call, groupId)
            guests(call, ids(call, "ids")).forEach { it.groupId = groupId }
        }

        // events
        router.get("$g/event/form") { call ->
            response(mapOf("eventInfo" to mapOf("isEditable" to true, "id" to null, "title" to ""),
                "settings" to mapOf("isMenuEnabled" to false, "isTableEnabled" to false), "trackingInfo" to JsonObject()))
        }
        router.post("$g/event") { call ->
            val book = book(call)
            val event = Event(book.id(), title(call), call.value("trackMeals") == "1", call.value("seatingChart") == "1")
            book.events += event
            response(event.id)
        }
        router.get("$g/event/{id}") { call -> response(eventDetail(book(call), event(call, "id"))) }
        router.get("$g/event/{id}/form") { call ->
            val event = event(call, "id")
            response(mapOf("eventInfo" to mapOf("isEditable" to event.editable, "id" to event.id, "title" to event.title),
                "settings" to mapOf("isMenuEnabled" to event.trackMeals, "isTableEnabled" to event.seatingChart), "trackingInfo" to JsonObject()))
        }
        router.put("$g/event/{id}") { call ->
            val event = event(call, "id")
            event.title = title(call)
            event.trackMeals = call.value("trackMeals") == "1"
            event.seatingChart = call.value("seatingChart") == "1"
            Unit
        }
        router.delete("$g/event/{id}") { call ->
            val event = event(call, "id")
            if (!event.editable) call.fail(400, "the wedding can't be removed")
            book(call).events.remove(event)
        }
        router.get("$g/event/{id}/analytics") { call ->
            val event = event(call, "id")
            val seats = event.seats.values
            val guests = book(call).guests.filter { it.id in event.seats }
            response(mapOf(
                "totalGuests" to seats.size,
                "totalAttending" to seats.count { it.status == 1 },
                "totalDeclined" to seats.count { it.status == 2 },
                "guestStats" to listOf(1 to "Adults", 2 to "Children", 3 to "Babies").map { (range, title) ->
                    mapOf("title" to title, "count" to guests.count { it.ageRange == range })
                },
                "groupAttendance" to book(call).groups.mapIndexed { i, group ->
                    mapOf("title" to group.name, "count" to guests.count { it.groupId == group.id }, "colorHex" to groupColors[i % groupColors.size])
                },
                "menuInfo" to event.menus.map { menu -> mapOf("title" to menu.name, "count" to seats.count { it.menuId == menu.id }) },
                "trackingInfo" to JsonObject()
            ))
        }
        router.put("$g/event/{eventId}/status") { call ->
            val status = call.value("status")?.toIntOrNull()?.takeIf { it in 0..2 } ?: call.fail(400, "status")
            seats(call, "eventId", "guestIds").forEach { it.status = status }
        }
        router.put("$g/event/{eventId}/remove") { call ->
            val event = event(call, "eventId")
            event.seats.keys.removeAll(ids(call, "guestIds").toSet())
        }
        router.put("$g/event/{id}/guests") { call ->
            val event = event(call, "id")
            guests(call, ids(call, "ids")).forEach { event.seats.getOrPut(it.id) { Seat() } }
        }
        router.get("$g/event/{id}/guests") { call ->
            val book = book(call)
            val event = event(call, "id")
            response(mapOf("guests" to book.guests.filter { it.id !in event.seats }.map { guestJson(it, null, book) },
                "groups" to book.groups.map { groupJson(it) }))
        }

        // tables
        router.get("$g/event/{idEvent}/tables") { call -> response(event(call, "idEvent").tables.map { tableJson(it) }) }
        router.get("$g/event/{idEvent}/table/{idTable}") { call ->
            val event = event(call, "idEvent")
            val tableId = call.intParam("idTable")
            val table = if (tableId == 0) null else event.tables.find { it.id == tableId } ?: call.fail(404, "no table $tableId")
            response(mapOf("table" to table?.let { tableJson(it) }, "tableItemList" to shapes))
        }
        router.post("$g/event/{idEvent}/table") { call ->
            val event = event(call, "idEvent")
            val table = Table(book(call).id(), tableName(call), tableType(call), call.value("size")?.toIntOrNull() ?: 0)
            event.tables += table
            response(tableJson(table))
        }
        router.put("$g/event/{idEvent}/table/{idTable}") { call ->
            val table = table(call)
            table.name = tableName(call)
            table.type = tableType(call)
            table.size = call.value("size")?.toIntOrNull() ?: table.size
            response(tableJson(table))
        }
        router.delete("$g/event/{idEvent}/table/{idTable}") { call ->
            val table = table(call)
            val event = event(call, "idEvent")
            event.tables.remove(table)
            event.seats.values.filter { it.tableId == table.id }.forEach { it.tableId = 0 }
        }
        router.put("$g/event/{eventId}/table/{tableId}/guests") { call ->
            val tableId = call.intParam("tableId")
            if (tableId != 0 && event(call, "eventId").tables.none { it.id == tableId }) call.fail(404, "no table $tableId")
            seats(call, "eventId", "ids").forEach { it.tableId = tableId }
        }

        // menus and lists: the same calls on each event's own items
        for ((single, plural) in listOf("menu" to "menus", "list" to "lists")) {
            fun items(call: Call, key: String) = event(call, key).let { if (single == "menu") it.menus else it.lists }
            fun item(call: Call): Named {
                val id = call.intParam(if (single == "menu") "idMenu" else "idList")
                return items(call, "idEvent").find { it.id == id } ?: call.fail(404, "no $single $id")
            }
            router.get("$g/event/{id}/$plural") { call -> response(items(call, "id").map { namedJson(it) }) }
            router.post("$g/event/{idEvent}/$single") { call ->
                val item = Named(book(call).id(), title(call))
                items(call, "idEvent") += item
                response(namedJson(item))
            }
            val itemPath = if (single == "menu") "{idMenu}" else "{idList}"
            router.put("$g/event/{idEvent}/$single/$itemPath") { call -> response(namedJson(item(call).also { it.name = title(call) })) }
            router.delete("$g/event/{idEvent}/$single/$itemPath") { call ->
                val item = item(call)
                items(call, "idEvent").remove(item)
                event(call, "idEvent").seats.values.forEach {
                    if (single == "menu" && it.menuId == item.id) it.menuId = 0
                    if (single == "list" && it.listId == item.id) it.listId = 0
                }
            }
            router.put("$g/event/{eventId}/$single/{itemId}/guests") { call ->
                val itemId = call.intParam("itemId")
                if (itemId != 0 && items(call, "eventId").none { it.id == itemId }) call.fail(404, "no $single $itemId")
                seats(call, "eventId", "ids").forEach { if (single == "menu") it.menuId = itemId else it.listId = itemId }
            }
        }

        // RSVP e-mails
        router.get("$g/rsvp/emailConfirmation") { call -> response(call.visitor.account != null) }
        router.get("$g/rsvp/guest/list") { call ->
            val book = book(call)
            val eventId = call.value("eventId")?.toIntOrNull()
            val event = eventId?.let { id -> book.events.find { it.id == id } ?: call.fail(404, "no event $id") }
            response(book.guests.filter { event == null || it.id in event.seats }.map { guestJson(it, event, book) })
        }
        router.put("$g/rsvp/guest/{id}") { call ->
            val email = call.value("email").orEmpty()
            if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) call.fail(400, "email")
            guests(call, listOf(call.intParam("id"))).forEach { it.email = email }
        }
    }

    private fun home(book: GuestBook) = mapOf(
        "eventList" to book.events.map { mapOf("id" to it.id, "title" to it.title, "subtitle" to "${it.seats.size} guests", "iconUrl" to "") },
        "guestList" to book.guests.filter { it.parentId == null }.map { guestJson(it, null, book) },
        "groupList" to book.groups.map { groupJson(it) },
        "pendingGuestsBanner" to book.pending.takeIf { it.isNotEmpty() }?.let { mapOf("pendingNumber" to it.size, "title" to "${it.size} guests want to join your list") },
        "showOnboarding" to book.guests.isEmpty(),
        "shareUrl" to shareUrl(book),
        "trackingInfo" to JsonObject()
    )

    private fun eventDetail(book: GuestBook, event: Event): Map<String, Any?> {
        val guests = book.guests.filter { it.id in event.seats && it.parentId == null }
        return mapOf(
            "id" to event.id, "title" to event.title, "iconUrl" to "",
            "totalGuests" to event.seats.size,
            "totalAttending" to event.seats.values.count { it.status == 1 },
            "totalDeclined" to event.seats.values.count { it.status == 2 },
            "guestList" to guests.map { guestJson(it, event, book) },
            "groupList" to book.groups.map { groupJson(it) },
            "menuList" to event.menus.map { namedJson(it) },
            "tableList" to event.tables.map { tableJson(it) },
            "listList" to event.lists.map { namedJson(it) },
            "pendingGuestsBanner" to book.pending.takeIf { it.isNotEmpty() }?.let { mapOf("pendingNumber" to it.size, "title" to "${it.size} guests want to join your list") },
            "numberOfNotAddedGuests" to book.guests.count { it.id !in event.seats },
            "shareUrl" to shareUrl(book),
            "trackingInfo" to JsonObject()
        )
    }

    private fun shareUrl(book: GuestBook) = "https://${Backend.host}/guests/join/${System.identityHashCode(book)}"

    /** A guest as the lists show it; with an event, also its status, table, menu and list there. */
    private fun guestJson(guest: Guest, event: Event?, book: GuestBook): Map<String, Any?> {
        val seat = event?.seats?.get(guest.id)
        return mapOf(
            "id" to guest.id, "name" to guest.name, "lastName" to guest.lastName, "email" to guest.email,
            "status" to (seat?.status ?: -1), "groupId" to guest.groupId, "menuId" to (seat?.menuId ?: 0),
            "tableId" to (seat?.tableId ?: 0), "listId" to (seat?.listId ?: 0), "parentId" to guest.parentId,
            "relatedGuestList" to book.guests.filter { it.parentId == guest.id }.map { guestJson(it, event, book) }
        )
    }

    private fun groupJson(group: Group) = mapOf("id" to group.id, "name" to group.name, "canRemove" to true, "canEdit" to true)

    private fun namedJson(item: Named) = mapOf("id" to item.id, "name" to item.name)

    private fun tableJson(table: Table) = mapOf("id" to table.id, "name" to table.name, "type" to table.type, "size" to table.size)

    /** The guest form: the guest with its related guests, the groups, and each event with its choices. */
    private fun guestForm(book: GuestBook, guestId: Int?): Map<String, Any?> {
        val guest = guestId?.let { id -> book.guests.find { it.id == id } }
        fun info(guest: Guest) = mapOf(
            "id" to guest.id, "name" to guest.name, "lastName" to guest.lastName, "email" to guest.email,
            "phone" to guest.phone, "mobile" to guest.mobile, "address" to guest.address, "city" to guest.city,
            "state" to guest.state, "zipCode" to guest.zipCode, "notes" to guest.notes, "ageRange" to guest.ageRange,
            "needsHotel" to guest.needsHotel, "groupId" to guest.groupId, "parentId" to guest.parentId,
            "eventList" to book.events.filter { guest.id in it.seats }.map { event ->
                val seat = event.seats.getValue(guest.id)
                fun selected(items: List<Named>, id: Int) = items.find { it.id == id }?.let { mapOf("id" to it.id, "title" to it.name) }
                mapOf("id" to event.id, "status" to seat.status, "selectedTable" to event.tables.find { it.id == seat.tableId }?.let { tableJson(it) },
                    "selectedMenu" to selected(event.menus, seat.menuId), "selectedList" to selected(event.lists, seat.listId))
            }
        )
        return mapOf(
            "guestInfo" to guest?.let { main -> info(main) + ("relatedGuestList" to book.guests.filter { it.parentId == main.id }.map { info(it) }) },
            "groupList" to book.groups.map { groupJson(it) },
            "eventList" to book.events.map { event ->
                mapOf("id" to event.id, "title" to event.title, "isMenuEnabled" to event.trackMeals, "isTableEnabled" to event.seatingChart, "hasLists" to event.lists.isNotEmpty(),
                    "listList" to event.lists.map { namedJson(it) }, "menuList" to event.menus.map { namedJson(it) },
                    "tableList" to event.tables.map { tableJson(it) })
            },
            "trackingInfo" to JsonObject()
        )
    }

    /** Creates or updates a guest from RemoteGuestInfoInput; eventsInfo is the JSON of its events. */
    private fun saveGuest(call: Call, id: Int?): Map<String, Any?> {
        val book = book(call)
        val input = call.json(JsonObject::class.java)
        fun text(key: String) = input.get(key)?.takeUnless { it.isJsonNull }?.asString
        val name = text("name").orEmpty().ifBlank { call.fail(400, "name") }
        val guest = id?.let { guests(call, listOf(it)).first() } ?: Guest(book.id(), name).also { book.guests += it }
        guest.name = name
        guest.lastName = text("lastName").orEmpty()
        guest.email = text("email"); guest.phone = text("phone"); guest.mobile = text("mobile")
        guest.address = text("address"); guest.city = text("city"); guest.state = text("state")
        guest.zipCode = text("zipCode"); guest.notes = text("notes")
        guest.ageRange = input.get("ageRange")?.asInt ?: 1
        guest.needsHotel = input.get("needsHotel")?.asBoolean ?: false
        guest.groupId = text("groupId")?.toIntOrNull()?.takeIf { id -> book.groups.any { it.id == id } } ?: NO_GROUP
        guest.parentId = text("parentId")?.toIntOrNull()?.takeIf { parent -> parent != guest.id && book.guests.any { it.id == parent } }
        val events: List<Map<String, Double?>> = Backend.gson.fromJson(text("eventsInfo")?.ifBlank { null } ?: "[]", object : TypeToken<List<Map<String, Double?>>>() {}.type)
        val eventIds = events.mapNotNull { it["id"]?.toInt() }
        book.events.forEach { event -> if (event.id !in eventIds) event.seats.remove(guest.id) }
        events.forEach { info ->
            val event = book.events.find { it.id == info["id"]?.toInt() } ?: call.fail(404, "no event ${info["id"]}")
            event.seats.getOrPut(guest.id) { Seat() }.apply {
                info["status"]?.let { status = it.toInt() }
                info["tableId"]?.let { tableId = it.toInt() }
                info["menuId"]?.let { menuId = it.toInt() }
                info["listId"]?.let { listId = it.toInt() }
            }
        }
        return mapOf("id" to guest.id, "guest" to guestJson(guest, null, book))
    }

    private fun ids(call: Call, key: String): List<Int> =
        try {
            Backend.gson.fromJson<List<Double>>(call.value(key) ?: "[]", object : TypeToken<List<Double>>() {}.type).map { it.toInt() }
        } catch (e: RuntimeException) {
            call.fail(400, key)
        }

    private fun guests(call: Call, ids: List<Int>): List<Guest> =
        ids.map { id -> book(call).guests.find { it.id == id } ?: call.fail(404, "no guest $id") }

    private fun group(call: Call, id: Int) = book(call).groups.find { it.id == id } ?: call.fail(404, "no group $id")

    private fun event(call: Call, key: String): Event {
        val id = call.intParam(key)
        return book(call).events.find { it.id == id } ?: call.fail(404, "no event $id")
    }

    /** The seats in the event of path parameter [eventKey] of the guests listed in form field [idsKey]. */
    private fun seats(call: Call, eventKey: String, idsKey: String): List<Seat> {
        val event = event(call, eventKey)
        return ids(call, idsKey).map { id -> event.seats[id] ?: call.fail(404, "guest $id is not in event ${event.id}") }
    }

    private fun table(call: Call): Table {
        val id = call.intParam("idTable")
        return event(call, "idEvent").tables.find { it.id == id } ?: call.fail(404, "no table $id")
    }

    private fun title(call: Call) = call.value("title").orEmpty().ifBlank { call.fail(400, "title") }

    private fun tableName(call: Call) = call.value("name").orEmpty().takeIf { it.length >= 3 } ?: call.fail(400, "name")

    private fun tableType(call: Call) = call.value("type")?.takeIf { type -> shapes.any { it["type"] == type } } ?: call.fail(400, "type")
}
