package net.wellavik.planner.multi.guestlist.presentation.fragments.analytics.model

/**
 * Guests of the event who chose one menu.
 */
data class MenuInfoItem(
    val title: String?,
    val count: Int?
)
