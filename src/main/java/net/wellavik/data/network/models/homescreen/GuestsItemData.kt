/*
 * One guests entry carrying two nullable strings, url and appLink.
 */
package net.wellavik.data.network.models.homescreen

data class GuestsItemData(
    val url: String?,
    val appLink: String?
)
