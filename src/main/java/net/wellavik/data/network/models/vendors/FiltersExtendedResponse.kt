/*
 * Pairs the filter results with tracking info; either may be null.
 */
package net.wellavik.data.network.models.vendors

import net.wellavik.data.base.TrackingInfo

data class FiltersExtendedResponse(
    val results: FiltersExtendedResults?,
    val trackingInfo: TrackingInfo?
)
