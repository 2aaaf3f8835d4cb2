/*
 * Describes a venue and its category; every field is nullable, so callers must handle absent
 * values.
 */
package net.wellavik.domain.homescreen.profile.model

data class ProfileVenueEntity(
    val name: String?,
    val id: String?,
    val listed: Boolean?,
    val categoryId: Int?,
    val categoryIcon: String?,
    val categoryDescription: String?,
    val categoryUrl: String?,
    val categoryUrlTools: String?
)
