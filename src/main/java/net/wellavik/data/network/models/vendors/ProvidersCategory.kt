/*
 * Category node whose subCategories hold the same type, so categories can nest to any depth.
 */
package net.wellavik.data.network.models.vendors

data class ProvidersCategory(
    val id: String?,
    val groupId: String?,
    val sectorId: String?,
    val thumb: String?,
    val title: String?,
    val descSector: String?,
    val subCategories: List<ProvidersCategory>?,
    val highlighted: Boolean?
)
