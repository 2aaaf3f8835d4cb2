/*
 * Dresses section with a nullable dress list, two DressesLink fields and a ButtonData; num is a
 * String here, while GuestListItem holds num as an Int.
 */
package net.wellavik.data.network.models.homescreen

data class DressesResponse(
    val dresses: List<DressesItemData>?,
    val link: DressesLink?,
    val addLink: DressesLink?,
    val num: String?,
    val title: String?,
    val button: ButtonData?
)
