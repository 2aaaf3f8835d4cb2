package net.wellavik.planner.multi.checklist.presentation.commons.models.vendors

import androidx.annotation.Keep

/**
 * rate is the rating times 100; a negative rate means the vendor has no rating.
 */
@Keep
data class Vendor(
    val id: Int,
    val name: String,
    val numOfReviews: Int,
    val rate: Int,
    val location: String,
    val imageUrl: String,
    val url: String
)
