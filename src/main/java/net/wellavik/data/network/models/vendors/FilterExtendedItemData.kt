/*
 * One option of an extended filter group; selected may be null, not only true or false.
 */
package net.wellavik.data.network.models.vendors

data class FilterExtendedItemData(
    val type: String?,
    val title: String?,
    val value: String?,
    val selected: Boolean?
)
