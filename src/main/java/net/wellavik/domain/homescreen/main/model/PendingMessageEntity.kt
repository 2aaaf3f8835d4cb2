package net.wellavik.domain.homescreen.main.model

/**
 * The reminder of unanswered vendor messages.
 */
data class PendingMessageEntity(
    val title: String,
    val link: String
)
