/*
 * Menu entry with title, icon, link and badge count; submenu nests further entries to any depth.
 */
package net.wellavik.data.network.models.homescreen

data class MenuData(
    val title: String,
    val icon: String,
    val url: String,
    val badge: Int,
    val submenu: List<MenuData>?,
    val trackingParams: TrackShowData?
)
