/*
 * Wraps a nullable RegistryResponse in the same single-field envelope shape as
 * RecommendedVendorData.
 */
package net.wellavik.data.network.models.homescreen

data class RegistryData(
    val response: RegistryResponse?
)
