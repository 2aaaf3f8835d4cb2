/*
 * Converts a domain PendingMessageEntity into the presentation PendingMessage by copying the title
 * and link unchanged.
 */
package net.wellavik.launcher.presentation.homescreen.model.pendingmessage

import net.wellavik.domain.homescreen.main.model.PendingMessageEntity

val PendingMessageEntity.map: PendingMessage
    get() = PendingMessage(
        title = title,
        link = link
    )
