package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep

/**
 * The couple's names, the wedding date (epoch seconds), the place and their website.
 */
@Keep
data class WeddingInfo(
    val userName: String = "",
    val partnerName: String = "",
    val date: Long? = null,
    val location: String = "",
    var website: WeddingWebsite = WeddingWebsite()
)
