/*
 * A title and url pair, used by DressesResponse for both link and addLink.
 */
package net.wellavik.data.network.models.homescreen

data class DressesLink(
    val title: String?,
    val url: String?
)
