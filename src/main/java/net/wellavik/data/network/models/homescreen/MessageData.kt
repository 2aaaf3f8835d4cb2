/*
 * Read-only pair of title and subtitle text; neither may be null.
 */
package net.wellavik.data.network.models.homescreen

data class MessageData(
    val title: String,
    val subtitle: String
)
