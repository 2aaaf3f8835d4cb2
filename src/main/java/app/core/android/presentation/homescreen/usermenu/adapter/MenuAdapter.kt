/*
 * Feeds an expandable RecyclerView of menu groups and their items, inflating data-bound rows and
 * handing every item row the same handler object. getGroupPosition and isChildPosition walk the
 * flat row layout, where a group row is followed by its items only if the group has items and its
 * expanded flag is set. The divider margin callbacks use that walk to indent dividers under item
 * rows.
 */
package app.core.android.presentation.homescreen.usermenu.adapter


import app.styles.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuGroup
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuItem
import net.wellavik.launcher.presentation.homescreen.model.trackingparams.TrackShow

/**
* Adapter for the Menu Elements
*/
class MenuAdapter constructor(groups: List<ExpandableGroup<*>>, private val handler: Any)
: ExpandableRecyclerViewAdapter<MenuGroupViewHolder, MenuItemViewHolder>(groups), HorizontalDividerItemDecoration.MarginProvider {
/**
 * Created from the first parent passed to either create method, then reused for every later row of
 * both kinds.
 */
private lateinit var layoutInflater: LayoutInflater

/**
 * Steps the flat position down once per group row and once per item of each expanded group that
 * has items, and returns the index of the group whose block the position lands in. Example: group
 * A expanded with two items, then group B: flat 2 gives 0, flat 3 gives 1. A position past the end
 * gives the number of groups.
 */
fun getGroupPosition(flatPosition: Int): Int {
var position = flatPosition
var i = 0
val allGroups = super.getGroups() as List<MenuGroup>
for (group in allGroups) {
if (position == 0) {
return i
}
if (group.items != null && group.items?.isNotEmpty() == true && group.expanded) {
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
 * Runs the same walk as getGroupPosition but reports whether the position lands on an item row, so
 * flat 1 in that example gives true; a group row or a position past the end gives false.
 */
fun isChildPosition(flatPosition: Int): Boolean {
var position = flatPosition
val allGroups = super.getGroups() as List<MenuGroup>
for (group in allGroups) {
if (position == 0) {
return false
}
if (group.items != null && group.items?.isNotEmpty() == true && group.expanded)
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

/**
 * A group without items opens its url on click and has nothing to show below it, but the library
 * still expands it and looks its first item up past the group: with the last group, past the list.
 */
override fun onGroupExpanded(positionStart: Int, itemCount: Int) {
if (itemCount > 0) super.onGroupExpanded(positionStart, itemCount)
}

override fun onBindChildViewHolder(
holder: MenuItemViewHolder?,
groupPosition: Int,
group: ExpandableGroup<*>?,
childPosition: Int
) {
holder?.bindItem(
group?.items?.get(childPosition) as MenuItem,
handler
)
}

override fun onBindGroupViewHolder(holder: MenuGroupViewHolder?, position: Int, group: ExpandableGroup<*>?) {
holder?.bindGroup(group as MenuGroup)
}

override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
if (!::layoutInflater.isInitialized) {
layoutInflater = LayoutInflater.from(parent.context)
}
val binding: ViewDataBinding = DataBindingUtil.inflate(
layoutInflater,
R.layout.view_user_menu_item,
parent,
false
)
return MenuItemViewHolder(binding)
}

override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): MenuGroupViewHolder {
if (!::layoutInflater.isInitialized) {
layoutInflater = LayoutInflater.from(parent.context)
}
val binding: ViewDataBinding = DataBindingUtil.inflate(
layoutInflater,
R.layout.view_user_menu_group,
parent,
false
)
return MenuGroupViewHolder(binding)
}

/**
 * Dividers under item rows are indented by the item margin dimension; those under group rows start
 * at the left edge.
 */
override fun dividerLeftMargin(position: Int, parent: RecyclerView): Int {
return if (isChildPosition(position)) {
parent.context.resources.getDimension(R.dimen.homescreen_menu_item_margin_left).toInt()
} else {
0
}
}

override fun dividerRightMargin(groupPosition: Int, parent: RecyclerView): Int {
return 0
}


interface MenuItemClickListener {
fun onMenuItemClick(url: String?, tracking: TrackShow?)
}
}
