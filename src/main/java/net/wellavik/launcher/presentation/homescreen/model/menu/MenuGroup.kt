package net.wellavik.launcher.presentation.homescreen.model.menu

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import net.wellavik.launcher.presentation.homescreen.model.trackingparams.TrackShow

/**
 * A top row of the user menu. A group with a submenu expands into its items; one without opens url.
 */
class MenuGroup(
    title: String,
    val submenu: List<MenuItem>?,
    val icon: String,
    val url: String?,
    val badge: Int,
    val trackingParams: TrackShow?
) : ExpandableGroup<MenuItem>(title, submenu ?: emptyList()) {
    var expanded: Boolean = false
}
