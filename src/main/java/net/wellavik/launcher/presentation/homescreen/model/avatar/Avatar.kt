/*
 * Presentation model of a user avatar: name, initial, user id, color hex and photo URL.
 */
package net.wellavik.launcher.presentation.homescreen.model.avatar

data class Avatar(
    val name: String,
    val initial: String,
    val userId: Int,
    val colorHex: String,
    val urlPhoto: String,
)
