/*
 * Holds user name, a nullable partner name defaulting to an empty string, and a Long date.
 */
package net.wellavik.planner.multi.guestlist.presentation.fragments.rsvpwebsite.model

import androidx.annotation.Keep

@Keep
data class WebsiteCreationResponse(
    val userName: String,
    val partnerName: String? = "",
    val weddingDate: Long
)
