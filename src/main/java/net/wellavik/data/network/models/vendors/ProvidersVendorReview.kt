/*
 * Vendor review display flags, an integer ratio and a review count kept as text, each with a
 * default.
 */
package net.wellavik.data.network.models.vendors

data class ProvidersVendorReview(
    var showStarsInResultsList: Boolean = false,
    var reviewsVisibleForVendor: Boolean = false,
    var reviewsRatio: Int = 0,
    var numReviews: String = ""
)
