/*
 * Deals section with title, description, an optional link and a nullable list of DealsDataItem
 * entries.
 */
package net.wellavik.data.network.models.homescreen

data class DealsResponse(
    val title: String?,
    val description: String?,
    val link: LinkData?,
    val items: List<DealsDataItem>?
)
