/*
 * Plain value pairing a message title with the link it points to.
 */
package net.wellavik.launcher.presentation.homescreen.model.pendingmessage

data class PendingMessage(
    val title: String,
    val link: String
)
