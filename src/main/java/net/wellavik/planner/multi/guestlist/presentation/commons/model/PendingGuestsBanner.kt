package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep

/**
 * How many guests signed themselves up and wait to be confirmed, with the banner's text.
 */
@Keep
data class PendingGuestsBanner(
    val pendingNumber: Int,
    val title: String
)
