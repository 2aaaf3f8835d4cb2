/*
 * Requires sections, userData and mainInfo, while dealsLayer and trackingInfo may be null.
 */
package net.wellavik.data.network.models.homescreen

import net.wellavik.data.base.TrackingInfo

data class MainResponse(
    val sections: List<String>,
    val userData: UserData,
    val mainInfo: MainInfoData,
    val dealsLayer: MainDealsData?,
    val trackingInfo: TrackingInfo?
)
