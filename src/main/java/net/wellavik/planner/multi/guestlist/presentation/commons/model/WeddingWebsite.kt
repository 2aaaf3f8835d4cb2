package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep

/**
 * The couple's wedding website: its address is path/couplePath, or premiumUrl when they have one.
 */
@Keep
data class WeddingWebsite(
    val path: String = "",
    val couplePath: String? = null,
    val premiumUrl: String? = null,
    val adminUrl: String? = null
)
