/*
 * Pairs an avatar image URL with a flag marking the partner's image.
 */
package net.wellavik.domain.homescreen.profile.model

data class ProfileAvatarImageEntity(
    val imageUrl: String,
    val isPartner: Boolean
)
