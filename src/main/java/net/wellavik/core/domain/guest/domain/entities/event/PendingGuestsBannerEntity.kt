package net.wellavik.core.domain.guest.domain.entities.event

/**
 * How many guests signed themselves up and wait to be confirmed, with the banner's text.
 */
data class PendingGuestsBannerEntity(
    val pendingNumber: Int = 0,
    val title: String = ""
)
