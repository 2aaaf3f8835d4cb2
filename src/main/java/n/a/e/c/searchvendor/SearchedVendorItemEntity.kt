/*
 * Holds one vendor from a search result; trackingParams may be null when the source lacks it.
 */
package n.a.e.c.searchvendor

import n.a.e.b.tracking.TrackingParamsEntity

data class SearchedVendorItemEntity(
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
