package net.wellavik.planner.multi.guestlist.presentation.fragments.analytics.model

/**
 * Guests of one age range in the event.
 */
data class GuestStatsItem(
    val title: String?,
    val count: Int?,
    val iconUrl: String?
)
