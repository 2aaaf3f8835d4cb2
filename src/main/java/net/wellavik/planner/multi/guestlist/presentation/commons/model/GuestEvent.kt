/*
 * One event of the guest list home's events row; its id may be null.
 */
package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep

@Keep
data class GuestEvent(
    val id: Int?,
    val title: String,
    val subtitle: String,
    val iconUrl: String
)
