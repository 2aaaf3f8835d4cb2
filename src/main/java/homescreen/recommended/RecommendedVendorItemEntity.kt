/*
 * One recommended vendor card, with an optional tracking params entity.
 */
package homescreen.recommended

import n.a.e.b.tracking.TrackingParamsEntity

data class RecommendedVendorItemEntity(
    val title: String,
    val imageUrl: String,
    val url: String,
    val label: String,
    val isMatch: Boolean,
    val rating: Float,
    val numReviews: Int,
    val saved: Boolean,
    val trackingParams: TrackingParamsEntity?
)
