/*
 * Wraps a nullable ReviewResponse in the same single-field envelope as RegistryData and
 * RecommendedVendorData.
 */
package net.wellavik.data.network.models.homescreen

data class ReviewData(
    val response: ReviewResponse?
)
