package net.wellavik.planner.multi.checklist.presentation.commons.models.vendors

import androidx.annotation.Keep

/**
 * rating is the rating times 100.
 */
@Keep
data class RecommendedVendor(
    val title: String,
    val image: String,
    val rating: Float,
    val numOfReviews: Int,
    val location: String,
    val match: String,
    val url: String
)
