/*
 * Identifies who sent a Concierge item: id, name, type and avatar images.
 */
package net.wellavik.datalegacy.entities

data class ConciergeActor(
    val id: String?,
    val name: String?,
    val avatar: String?,
    val avatarSvg: String?,
    val type: String?
)
