/*
 * Wraps a single cover image URL as an immutable value.
 */
package net.wellavik.domain.homescreen.profile.model

data class ProfileCoverImageEntity(
    val imageUrl: String
)
