package app.core.android.presentation.homescreen.usermenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.styles.DimenIds
import app.styles.LayoutIds
import d.l.f_2
import f.q.a.e.a
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuGroup
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuItem
import net.wellavik.launcher.presentation.homescreen.model.trackingparams.TrackShow

/**
* Adapter for the Menu Elements
*/
class MenuAdapter constructor(groups: List<a<*>>, private val handler: Any)
: f.q.a.b<MenuGroupViewHolder, MenuItemViewHolder>(groups), f.r.a.b.b_2 {
private lateinit var layoutInflater: LayoutInflater

/**
 * Flat positions list each group row, followed by its items only when the group is expanded and
 * has items. With A expanded holding two items, then B: 0 to 2 give 0, and 3 gives 1. A position
 * past the end returns the group count.
 */
fun getGroupPosition(flatPosition: Int): Int {
var position = flatPosition
var i = 0
val allGroups = super.S() as List<MenuGroup>
for (group in allGroups) {
if (position == 0) {
return i
}
if (group.items != null && group.items?.isNotEmpty() == true && group.isExpanded) {
for (item in group.items!!) {
position--
if (position == 0) {
return i
}
}
}
position--
i++
}
return i
}

/**
 * Same walk as getGroupPosition. True only for item rows; group rows and positions past the end
 * give false.
 */
fun isChildPosition(flatPosition: Int): Boolean {
var position = flatPosition
val allGroups = super.S() as List<MenuGroup>
for (group in allGroups) {
if (position == 0) {
return false
}
if (group.items != null && group.items?.isNotEmpty() == true && group.isExpanded)
for (item in group.items!!) {
position--
if (position == 0) {
return true
}
}
position--
}
return false
}

override fun V(
holder: MenuItemViewHolder?,
groupPosition: Int,
group: a<*>?,
childPosition: Int
) {
holder?.bindItem(
group?.items?.get(childPosition) as MenuItem,
handler
)
}

override fun W(holder: MenuGroupViewHolder?, position: Int, group: a<*>?) {
holder?.bindGroup(group as MenuGroup)
}

override fun X(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
// Created once from the first parent's context and reused for both row types.
if (!::layoutInflater.isInitialized) {
layoutInflater = LayoutInflater.from(parent.context)
}
val binding: ViewDataBinding = f_2.e(
layoutInflater,
LayoutIds.view_user_menu_item,
parent,
false
)
return MenuItemViewHolder(binding)
}

override fun Y(parent: ViewGroup, viewType: Int): MenuGroupViewHolder {
if (!::layoutInflater.isInitialized) {
layoutInflater = LayoutInflater.from(parent.context)
}
val binding: ViewDataBinding = f_2.e(
layoutInflater,
LayoutIds.view_user_menu_group,
parent,
false
)
return MenuGroupViewHolder(binding)
}

/**
 * Item rows get homescreen_menu_item_margin_left in pixels; group rows get 0.
 */
override fun m(position: Int, parent: RecyclerView): Int {
return if (isChildPosition(position)) {
parent.context.resources.getDimension(DimenIds.homescreen_menu_item_margin_left).toInt()
} else {
0
}
}

override fun d(groupPosition: Int, parent: RecyclerView): Int {
return 0
}


interface MenuItemClickListener {
fun onMenuItemClick(url: String, tracking: TrackShow)
}
}
