package net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model

/**
 * The event's icon, title and guest counts shown above its guests.
 */
data class EventDetailHeader(
    val iconUrl: String,
    val title: String,
    val guestCount: Int,
    val attendingGuestCount: Int,
    val declinedGuestCount: Int
)
