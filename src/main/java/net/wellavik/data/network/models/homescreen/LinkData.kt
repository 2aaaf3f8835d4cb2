/*
 * Pairs a link title with its URL; either may be null.
 */
package net.wellavik.data.network.models.homescreen

data class LinkData(
    val title: String?,
    val url: String?
)
