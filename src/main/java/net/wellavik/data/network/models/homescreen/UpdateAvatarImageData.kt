/*
 * Wraps the avatar upload result; the response field is nullable.
 */
package net.wellavik.data.network.models.homescreen

data class UpdateAvatarImageData(
    val response: UpdateAvatarImageResponse?
)
