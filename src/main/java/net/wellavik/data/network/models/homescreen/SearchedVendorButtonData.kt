/*
 * Describes one button: a title, a target url and tracking parameters, each nullable.
 */
package net.wellavik.data.network.models.homescreen

data class SearchedVendorButtonData(
    val title: String?,
    val url: String?,
    val trackingParams: TrackingParamsData?,
)
