/*
 * Avatar upload result: an image string and a role string, both declared non-null.
 */
package net.wellavik.data.network.models.homescreen

data class UpdateAvatarImageResponse(
    val img: String,
    val role: String
)
