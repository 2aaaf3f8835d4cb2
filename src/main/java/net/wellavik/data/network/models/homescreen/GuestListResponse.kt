/*
 * Guest list section where only link is non-null; title, description, background and items may be
 * absent.
 */
package net.wellavik.data.network.models.homescreen

data class GuestListResponse(
    val title: String?,
    val description: String?,
    val background: BackgroundData?,
    val items: List<GuestListItem>?,
    val link: LinkData
)
