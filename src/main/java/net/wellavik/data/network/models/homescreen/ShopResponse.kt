/*
 * Shop block with title, description, background, link button and tracking parameters; any field
 * may be null.
 */
package net.wellavik.data.network.models.homescreen

data class ShopResponse(
    val title: String?,
    val description: String?,
    val background: BackgroundData?,
    val button: LinkData?,
    val trackingParams: TrackingParamsData?
)
