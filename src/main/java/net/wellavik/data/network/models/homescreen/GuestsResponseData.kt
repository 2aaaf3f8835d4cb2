/*
 * Holds a guests block; every field, item list included, is nullable.
 */
package net.wellavik.data.network.models.homescreen

data class GuestsResponseData(
    val title: String?,
    val description: String?,
    val background: BackgroundData?,
    val link: LinkData?,
    val items: List<GuestsItemData>?
)
