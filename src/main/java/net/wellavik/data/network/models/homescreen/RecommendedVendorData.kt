/*
 * Wraps a nullable RecommendedVendorResponse, so a missing response body is kept as null rather
 * than rejected.
 */
package net.wellavik.data.network.models.homescreen

data class RecommendedVendorData(
    val response: RecommendedVendorResponse?
)
