package backend.routes

import backend.Api
import backend.Backend
import backend.Call
import backend.Reply
import backend.Router
import backend.Routes
import backend.Visitor
import backend.response
import java.util.UUID

/**
 * Inbox: the couple's conversations with vendors (ConversationApi, LegacyDirectoryApi's messages,
 * ChatStatusApi).
 * - GET  core/inbox/conversations/{id}: one conversation; reading it marks the vendor's messages read
 * - PUT  core/inbox/conversations/{id}/archived?archived=: true records the vendor as booked, false as not a good fit
 * - POST core/inbox/conversations/{id}/messages (body, attachments[]): the couple's message, with the uploaded
 *   files of those ids
 * - POST core/inbox/attachments (multipart "file"), GET core/inbox/files/{id}: uploaded files
 * - GET  vendors/directory/messages: the vendors tab's list of conversations, newest first
 * - GET  chat/concierge/status (type, idItem, url): the concierge chat of that user or guest
 * Couples write to a vendor and vendors answer on the website and the vendors' tool, not in the app:
 * [request] and [reply] do what those do, [conciergeMessage] what the concierge team does.
 */
object InboxRoutes : Routes {

    class Vendor(
        val id: Int,
        val name: String,
        val location: String = "",
        val imageUrl: String = "",
        val numOfReviews: Int = 0,
        val reviewCount: Int = 0,
        val phone: String = "",
        val url: String = ""
    )

    class Attachment(val id: String, val title: String, val url: String)

    class Message(
        val owner: String,
        val title: String?,
        val body: String?,
        val date: Long,
        val attachments: List<Attachment> = emptyList(),
        var read: Boolean = false
    )

    class Conversation(val id: String, val vendor: Vendor) {
        /** A vendor that left the directory takes no more messages. */
        var locked = false
        /** 0 none, 1 booked this vendor, 2 not a good fit (ConversationResponse.VendorStateOption) */
        var state = 0
        val messages = ArrayList<Message>()
    }

    class ConciergeMessage(val body: String, val agent: String, val date: Long, var read: Boolean = false)

    class Inbox {
        val conversations = ArrayList<Conversation>()
        /** Files uploaded and not yet sent with a message. */
        val uploads = ArrayList<Attachment>()
        val files = HashMap<String, ByteArray>()
        /** The concierge chat of each chat id (a user's id, or a guest's GUID). */
        val concierge = HashMap<String, MutableList<ConciergeMessage>>()
    }

    fun inbox(visitor: Visitor) = visitor.part { Inbox() }

    private fun now() = System.currentTimeMillis() / 1000

    /** The couple's request to a vendor, as the vendor's page on the website sends it. */
    fun request(visitor: Visitor, vendor: Vendor, subject: String, body: String): Conversation =
        Conversation(UUID.randomUUID().toString().replace("-", ""), vendor).also {
            it.messages += Message("user", subject, body, now())
            inbox(visitor).conversations += it
        }

    /** The vendor's answer, as the vendors' tool sends it. */
    fun reply(conversation: Conversation, body: String): Message =
        Message("vendor", null, body, now()).also { conversation.messages += it }

    fun conciergeMessage(visitor: Visitor, chatId: String, agent: String, body: String) {
        inbox(visitor).concierge.getOrPut(chatId) { ArrayList() } += ConciergeMessage(body, agent, now())
    }

    /** The web page of a conversation, whose authsolic parameter the app opens natively. */
    fun conversationUrl(id: String) = "https://${Backend.host}/inbox/conversation?authsolic=$id"

    override fun register(router: Router) {
        router.get("${Api.home}/inbox/conversations/{id}") { call ->
            val conversation = conversation(call)
            conversation.messages.filter { it.owner == "vendor" }.forEach { it.read = true }
            response(conversationJson(conversation))
        }
        router.put("${Api.home}/inbox/conversations/{id}/archived") { call ->
            val archived = call.value("archived") ?: call.fail(400, "archived is missing")
            conversation(call).state = if (archived.toBoolean()) 1 else 2
            Unit
        }
        router.post("${Api.home}/inbox/conversations/{id}/messages") { call ->
            val conversation = conversation(call)
            if (conversation.locked) call.fail(400, "the vendor takes no more messages")
            val inbox = inbox(call.visitor)
            val body = call.value("body").orEmpty()
            val files = call.values("attachments[]").map { id -> inbox.uploads.find { it.id == id } ?: call.fail(400, "no file $id") }
            if (body.isBlank() && files.isEmpty()) call.fail(400, "the message is empty")
            conversation.messages += Message("user", null, body, now(), files)
            inbox.uploads -= files
            Unit
        }
        router.post("${Api.home}/inbox/attachments") { call ->
            val file = call.parts["file"] ?: call.fail(400, "no file")
            val id = UUID.randomUUID().toString()
            val inbox = inbox(call.visitor)
            inbox.files[id] = file.bytes
            inbox.uploads += Attachment(id, file.filename ?: id, "https://${Backend.host}${Api.home}/inbox/files/$id")
            response(mapOf("id" to id))
        }
        router.get("${Api.home}/inbox/files/{id}") { call ->
            Reply(200, inbox(call.visitor).files[call.param("id")] ?: call.fail(404, "no file ${call.param("id")}"))
        }
        router.get("${Api.vendors}/directory/messages") { call -> response(mapOf("results" to directory(inbox(call.visitor)))) }
        router.get("${Api.chat}/concierge/status") { call -> response(conciergeStatus(call)) }
    }

    private fun conversation(call: Call): Conversation =
        inbox(call.visitor).conversations.find { it.id == call.param("id") } ?: call.fail(404, "no conversation ${call.param("id")}")

    private fun conversationJson(conversation: Conversation) = mapOf(
        "vendor" to conversation.vendor.run {
            mapOf(
                "id" to id, "name" to name, "location" to location, "imageUrl" to imageUrl, "numOfReviews" to numOfReviews,
                "reviewCount" to reviewCount, "phone" to phone, "url" to url, "state" to conversation.state
            )
        },
        "conversation" to mapOf(
            "id" to conversation.id,
            "locked" to conversation.locked,
            "messages" to conversation.messages.map {
                mapOf(
                    "title" to it.title, "body" to it.body, "date" to it.date, "read" to it.read, "owner" to it.owner,
                    "conversationId" to conversation.id,
                    "attachments" to it.attachments.map { file -> mapOf("title" to file.title, "url" to file.url, "value" to file.id) }
                )
            }
        )
    )

    private fun directory(inbox: Inbox): Map<String, Any?> {
        val unread = inbox.conversations.count { c -> c.messages.any { it.owner == "vendor" && !it.read } }
        val inboxUrl = "https://${Backend.host}/inbox/"
        return mapOf(
            "sectionTitle" to "Your messages",
            "button" to mapOf("title" to "View all", "url" to inboxUrl),
            "hasPendingMessages" to (unread > 0),
            "pendingMessages" to mapOf("title" to "$unread unread", "link" to inboxUrl).takeIf { unread > 0 },
            "items" to inbox.conversations.sortedByDescending { it.messages.last().date }.mapIndexed { index, conversation ->
                val last = conversation.messages.last()
                mapOf(
                    "id" to index + 1,
                    "status" to if (conversation.messages.any { it.owner == "vendor" && !it.read }) "new" else "read",
                    "url" to conversationUrl(conversation.id),
                    "image" to conversation.vendor.imageUrl,
                    "vendor" to conversation.vendor.name,
                    "timestamp" to last.date,
                    "subject" to conversation.messages.first().title,
                    "text" to last.body
                )
            }
        )
    }

    /**
     * The concierge starts a chat (trigger) once it has written to this user or guest, and shows its
     * globe while the last message is unread.
     */
    private fun conciergeStatus(call: Call): Map<String, Any?> {
        val chatId = call.value("idItem") ?: call.fail(400, "idItem is missing")
        val messages = inbox(call.visitor).concierge[chatId].orEmpty()
        val unread = messages.count { !it.read }
        val last = messages.lastOrNull()
        return mapOf(
            "trigger" to (last != null),
            "showGlobe" to (unread > 0),
            "minTimeManuallyClosed" to 24 * 60 * 60,
            "minTimeInBanquetes" to 5 * 60,
            "resetTimeInBanquetes" to false,
            "resetManuallyClosed" to false,
            "concierge" to last?.let {
                mapOf(
                    "fromType" to "concierge", "toId" to chatId, "toType" to call.value("type"), "idItem" to chatId,
                    "actor" to mapOf("name" to it.agent, "type" to "concierge"), "body" to it.body, "ts" to it.date.toString(),
                    "url" to call.value("url"), "numPending" to unread
                )
            }
        )
    }
}
