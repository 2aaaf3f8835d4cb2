/*
 * Builds a single-row menu grid from a list of items: the layout is inflated in init, setItems
 * replaces the stored list, and populateGrid rebuilds the grid from it, with one child view per
 * item bound from that item's title, drawable and action.
 */
package net.wellavik.planner.ui.views.popupmenu

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.GridLayout
import net.wellavik.planner.ui.R
import popupmenu.PopupMenuView
import popupmenu.model.PopUpMenuItem

class PopUpMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val layoutResId: Int
        get() = R.layout.view_popup_menu

    /**
     * Holds a copy of the items last passed to setItems; it starts empty, so the grid built during
     * init has no children.
     */
    private val itemList: MutableList<PopUpMenuItem> by lazy { mutableListOf<PopUpMenuItem>() }

    init {
        inflate(context, layoutResId, this)
        populateGrid()
    }

    fun PopupMenuView.bindItem(item: PopUpMenuItem) {
        title = item.title
        drawableRes = item.drawableRes
        onClick = item.action
    }

    // Shows at most five items, one per column
    fun populateGrid() {
        // If the layout has no grid with this id, nothing is rebuilt. With seven items, take(5)
        // keeps the first five and columnCount becomes 5, while both specs carry weight 1 so the
        // cells share the space equally.
        findViewById<GridLayout>(R.id.gl_popup_menu_grid)?.let { grid ->
            val items = if (itemList.size > 5) itemList.take(5) else itemList
            // Old children are cleared first, so repeated calls do not stack views.
            grid.removeAllViews()
            grid.columnCount = items.size
            items.map {
                PopupMenuView(grid.context).apply {
                    bindItem(it)
                }
            }.forEach { item ->
                item.layoutParams = GridLayout.LayoutParams(
                    GridLayout.spec(
                        GridLayout.UNDEFINED, GridLayout.FILL, 1f
                    ),
                    GridLayout.spec(
                        GridLayout.UNDEFINED, GridLayout.FILL, 1f
                    )
                )
                grid.addView(item)
            }
        }
    }

    fun setItems(itemList: List<PopUpMenuItem>) {
        this.itemList.clear()
        this.itemList.addAll(itemList)
        populateGrid()
    }
}
