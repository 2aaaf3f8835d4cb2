package net.wellavik.domain.homescreen.main.model

import n.a.e.b.tracking.TrackShowEntity

/**
 * One user-menu entry; submenu holds its children, if any.
 */
data class MenuEntity(
    val title: String,
    val icon: String,
    val url: String,
    val badge: Int,
    val submenu: List<MenuEntity>?,
    val trackingParams: TrackShowEntity?
)
