package net.wellavik.planner.multi.guestlist.presentation.fragments.analytics.model

/**
 * Guests of one group in the event; colorHex is the colour of the group's bar (#RRGGBB).
 */
data class GroupsInfoItem(
    val title: String?,
    val count: Int,
    val colorHex: String
)
