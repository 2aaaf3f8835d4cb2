/*
 * Non-null counterpart of LinkData: both title and url are required.
 */
package net.wellavik.data.network.models.homescreen

data class MainLink(
    val title: String,
    val url: String
)
