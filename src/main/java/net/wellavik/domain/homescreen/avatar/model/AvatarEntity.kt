/*
 * Immutable avatar data: name, initial, numeric user id, color hex string and photo URL, all
 * non-null.
 */
package net.wellavik.domain.homescreen.avatar.model

data class AvatarEntity(
    val name: String,
    val initial: String,
    val userId: Int,
    val colorHex: String,
    val urlPhoto: String
)
