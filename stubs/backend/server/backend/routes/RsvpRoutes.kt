package backend.routes

import backend.Api
import backend.Backend
import backend.Call
import backend.Reply
import backend.Router
import backend.Routes
import backend.Visitor
import backend.response
import com.google.gson.JsonObject
import java.util.WeakHashMap

/**
 * RSVP requests and online invitations (`tools/<version>/guestlist/rsvp/...`), kept per visitor: the
 * couple's wedding website, the invitation templates, the cover photos, and the invitations and RSVP
 * messages sent. Guests and events are the guest list's (GuestListRoutes.GuestBook), the couple's names,
 * date and venue their profile (HomeRoutes). Covers are served back at `/covers/<name>`.
 */
object RsvpRoutes : Routes {

    class Website(val path: String, val couplePath: String, val adminUrl: String)

    class Rsvp {
        var website: Website? = null
        val templates = ArrayList<JsonObject>()
        /** The last invitation sent, as the editor opens it again. */
        var invitation: JsonObject? = null
        val invitationsSent = ArrayList<JsonObject>()
        val messagesSent = ArrayList<JsonObject>()
    }

    /** Each website's couple path, by the visitor who has it: a path belongs to one couple. */
    val paths = WeakHashMap<Visitor, String>()
    val covers = HashMap<String, ByteArray>()

    fun rsvp(visitor: Visitor) = visitor.part { Rsvp() }

    private fun book(call: Call) = call.visitor.part { GuestListRoutes.GuestBook() }

    override fun register(router: Router) {
        val r = "${Api.tools}/guestlist/rsvp"
        router.get("$r/request/form") { call -> response(mapOf("message" to "", "weddingInfo" to weddingInfo(call.visitor))) }
        router.post("$r/weddingWebsite") { call ->
            val path = call.json(JsonObject::class.java).get("couplePath")?.asString.orEmpty()
            if (!path.matches(Regex("^[a-zA-Z0-9_-]+$"))) call.fail(400, "couplePath")
            if (paths.any { (visitor, taken) -> visitor !== call.visitor && taken.equals(path, ignoreCase = true) }) call.fail(400, "couplePath taken")
            paths[call.visitor] = path
            val website = Website("${Backend.host}/wedding", path, "https://${Backend.host}/wedding/admin/$path")
            rsvp(call.visitor).website = website
            response(websiteJson(website))
        }
        router.get("$r/invitations/info") { call ->
            val rsvp = rsvp(call.visitor)
            val invitation = rsvp.invitation?.deepCopy() ?: JsonObject()
            invitation.add("weddingInfo", Backend.gson.toJsonTree(weddingInfo(call.visitor)))
            val venues = VendorsRoutes.groups.first()
            response(mapOf(
                "invitation" to invitation, "templates" to rsvp.templates,
                "eventList" to book(call).events.map { mapOf("id" to it.id, "title" to it.title) },
                "vendorCategory" to mapOf("id" to venues.id.toInt(), "title" to venues.title)
            ))
        }
        router.post("$r/invitations/cover") { call ->
            val image = call.parts["image"] ?: call.fail(400, "image")
            val name = "${covers.size + 1}-${image.filename ?: "cover.jpg"}"
            covers[name] = image.bytes
            response(mapOf("url" to "https://${Backend.host}/covers/$name"))
        }
        router.get("/covers/{name}") { call ->
            Reply(200, covers[call.param("name")] ?: call.fail(404, "no cover"), mapOf("Content-Type" to "image/jpeg"))
        }
        router.post("$r/invitations/templates") { call -> response(saveTemplate(call, null)) }
        router.put("$r/invitations/templates/{templateId}") { call -> response(saveTemplate(call, call.intParam("templateId"))) }
        router.post("$r/invitations/send") { call ->
            val input = call.json(JsonObject::class.java)
            val guestIds = guestIds(call, input)
            val eventId = input.get("eventId")?.asInt
            if (book(call).events.none { it.id == eventId }) call.fail(400, "eventId")
            val rsvp = rsvp(call.visitor)
            rsvp.invitation = invitationJson(input, "location", "date")
            rsvp.invitationsSent += input.apply { add("guestIds", Backend.gson.toJsonTree(guestIds)) }
            Unit
        }
        router.post("$r/invitations/message") { call ->
            val input = call.json(JsonObject::class.java)
            if (input.get("message")?.asString.orEmpty().length < 10) call.fail(400, "message")
            guestIds(call, input)
            rsvp(call.visitor).messagesSent += input
            Unit
        }
    }

    private fun websiteJson(website: Website) =
        mapOf("path" to website.path, "couplePath" to website.couplePath, "adminUrl" to website.adminUrl)

    private fun weddingInfo(visitor: Visitor): Map<String, Any?> {
        val profile = HomeRoutes.profile(visitor)
        return mapOf("userName" to profile.ownerName, "partnerName" to profile.partnerName, "date" to profile.weddingDate,
            "location" to profile.venueName, "website" to rsvp(visitor).website?.let { websiteJson(it) })
    }

    /** An invitation as the editor reads it, from a template or invitation input. */
    private fun invitationJson(input: JsonObject, locationKey: String, dateKey: String) = JsonObject().apply {
        listOf("title", "message", "coverUrl", "eventId").forEach { key -> input.get(key)?.let { add(key, it) } }
        add("weddingInfo", JsonObject().apply {
            input.get("userName")?.let { add("userName", it) }
            input.get("partnerName")?.let { add("partnerName", it) }
            input.get(dateKey)?.let { add("date", it) }
            input.get(locationKey)?.let { add("location", it) }
        })
    }

    private fun saveTemplate(call: Call, id: Int?): JsonObject {
        val input = call.json(JsonObject::class.java)
        val title = input.get("title")?.asString.orEmpty().ifBlank { call.fail(400, "title") }
        val templates = rsvp(call.visitor).templates
        if (id != null && templates.none { it.get("id").asInt == id }) call.fail(404, "no template $id")
        val template = JsonObject().apply {
            addProperty("id", id ?: book(call).id())
            addProperty("name", title)
            add("invitation", invitationJson(input, "weddingLocation", "weddingDate"))
        }
        templates.removeAll { it.get("id").asInt == id }
        templates += template
        return template
    }

    /** The input's guests, which must be on the guest list and have an e-mail. */
    private fun guestIds(call: Call, input: JsonObject): List<Int> {
        val ids = input.getAsJsonArray("guestIds")?.map { it.asInt }.orEmpty().ifEmpty { call.fail(400, "guestIds") }
        ids.forEach { id ->
            val guest = book(call).guests.find { it.id == id } ?: call.fail(404, "no guest $id")
            if (guest.email.isNullOrBlank()) call.fail(400, "guest $id has no e-mail")
        }
        return ids
    }
}
