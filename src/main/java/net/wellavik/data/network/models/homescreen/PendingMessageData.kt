/*
 * Read-only message pairing a title with a link; both are required.
 */
package net.wellavik.data.network.models.homescreen

data class PendingMessageData(
    val title: String,
    val link: String
)
