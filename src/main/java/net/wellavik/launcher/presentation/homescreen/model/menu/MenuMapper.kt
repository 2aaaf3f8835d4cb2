/*
 * Converts domain menu entries into menu groups and items; a group's submenu is each child
 * converted by toItem.
 */
package net.wellavik.launcher.presentation.homescreen.model.menu

import net.wellavik.domain.homescreen.main.model.MenuEntity
import net.wellavik.launcher.presentation.homescreen.model.trackingparams.map

val MenuEntity.toGroup: MenuGroup
    get() = MenuGroup(title, submenu?.map { it.toItem }, icon, url, badge, trackingParams?.map)

val MenuEntity.toItem: MenuItem
    get() = MenuItem(title, url, trackingParams?.map)
