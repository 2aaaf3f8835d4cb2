package net.wellavik.data.network.models.homescreen

/**
 * A website template: its name and thumbnail in two densities.
 */
data class WebsitesDataItem(
    val name: String?,
    val thumb: String?,
    val thumb2x: String?
)
