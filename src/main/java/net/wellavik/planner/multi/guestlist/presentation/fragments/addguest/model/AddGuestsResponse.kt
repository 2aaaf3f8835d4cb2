package net.wellavik.planner.multi.guestlist.presentation.fragments.addguest.model

import androidx.annotation.Keep
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestGroup

/**
 * The guests of the list that are not in an event yet, with their groups.
 */
@Keep
data class AddGuestsResponse(
    val guests: List<Guest>,
    val groups: List<GuestGroup>
)
