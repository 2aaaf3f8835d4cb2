/*
 * One dress entry holding nullable id, img and url strings.
 */
package net.wellavik.data.network.models.homescreen

data class DressesItemData(
    val id: String?,
    val img: String?,
    val url: String?
)
