package net.wellavik.data.network.models.homescreen

/**
 * One vendor category of the team, with the booked vendor (name, image) and its edit/remove links.
 */
data class VendorDataItem(
    val name: String?,
    val image: String?,
    val editUrl: String?,
    val removeUrl: String?,
    val categoryId: String?,
    val categoryIcon: String?,
    val categoryDescription: String?,
    val categoryUrl: String?,
    val categoryUrlTools: String?,
    val canAdd: Boolean
)
