/*
 * One guest list row: nullable title and type strings plus an Int num.
 */
package net.wellavik.data.network.models.homescreen

data class GuestListItem(
    val title: String?,
    val num: Int?,
    val type: String?
)
