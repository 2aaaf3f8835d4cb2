package net.wellavik.planner.multi.guestlist.presentation.fragments.home.model

/**
 * Where the guest list opens: the list itself, or with the pending guests sheet on top.
 */
sealed class GuestListNavigator {
    object PendingGuests : GuestListNavigator()
}
