/*
 * Describes one concierge item: sender and recipient ids and types, an actor, body text, publish
 * timestamps as strings, and unread counters.
 */
package net.wellavik.datalegacy.entities

data class Concierge(
    val fromId: String?,
    val fromType: String?,
    val toId: String?,
    val toType: String?,
    val type: String?,
    val idItem: String?,
    val actor: ConciergeActor?,
    val body: String?,
    val published: String?,
    val publishedDate: String?,
    val publishedTime: String?,
    val ts: String?,
    val idConversation: String?,
    val id: String?,
    val url: String?,
    val landing: String?,
    val numPending: Int?,
    val numUnreadMsgUser: Int?,
    val conciergeTemplate: Int?

)
