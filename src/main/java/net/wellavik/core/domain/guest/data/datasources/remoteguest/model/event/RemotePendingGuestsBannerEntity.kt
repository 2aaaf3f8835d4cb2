package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.event

/**
 * How many guests signed themselves up and wait to be confirmed, with the banner's text.
 */
data class RemotePendingGuestsBannerEntity(
    val pendingNumber: Int = 0,
    val title: String? = null
)
