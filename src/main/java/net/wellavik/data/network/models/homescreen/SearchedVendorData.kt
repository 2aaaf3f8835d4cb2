/*
 * Top-level wrapper whose only field is a nullable SearchedVendorResponse.
 */
package net.wellavik.data.network.models.homescreen

data class SearchedVendorData(
    val response: SearchedVendorResponse?,
)
