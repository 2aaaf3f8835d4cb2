package app.ui.expandable

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.expandable.item.ExpandableItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ExpandableAdapter(
  private val stickyHeaders: Boolean = false,
  private val swipeEnabled: Boolean = false,
  private val dragEnabled: Boolean = false,
  private val longPressDrag: Boolean = false,
  private val autoCollapse: Boolean = false,
  private val autoScroll: Boolean = false,
  private val expandOnStart: Boolean = true,
  private val showAllHeaders: Boolean = false,
  items: List<ExpandableItem> = emptyList(),
) : FlexibleAdapter<ExpandableItem>(items) {

  /**
   * Kept beside the base class's list so getCurrentItems and the edit methods always start from
   * the last list given to setItems.
   */
  private var items = items

  fun setItems(list: List<ExpandableItem>?, animate: Boolean) {
    // A null list is stored as empty, so the edit methods never see null.
    items = list ?: listOf()
    updateDataSet(items, animate)
  }

  override fun removeItem(idx: Int) {
    // An index at or past the end leaves the list unchanged.
    if (idx < items.size) {
      val list = items.toMutableList()
      list.removeAt(idx)
      setItems(list, true)
    }
  }

  override fun onPostUpdate() {
    super.onPostUpdate()
    (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
  }

  override fun addItem(item: ExpandableItem): Boolean {
    // Each edit builds a new list, so the list stored earlier is never mutated.
    val list = mutableListOf<ExpandableItem>()
    list.addAll(items)
    list.add(item)
    setItems(list.toList(), true)
    return true
  }

  fun addItemAt(idx: Int, item: ExpandableItem) {
    val list = mutableListOf<ExpandableItem>()
    list.addAll(items)
    // An index outside 0..size appends instead: with 3 items, idx 7 puts the item at position 3.
    if (idx >= 0 && idx <= items.size) {
      list.add(idx, item)
    } else {
      list.add(item)
    }
    setItems(list.toList(), true)
  }

  /**
   * Options are reapplied every time this override receives a RecyclerView.
   */
  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    applyOptions()
  }

  fun applyOptions() {
    setStickyHeaders(stickyHeaders)
    setSwipeEnabled(swipeEnabled)
    setHandleDragEnabled(dragEnabled)
    setLongPressDragEnabled(longPressDrag)
    setAutoCollapseOnExpand(autoCollapse)
    setAutoScrollOnExpand(autoScroll)
    setDisplayHeadersAtStartUp(showAllHeaders)
    expandItemsAtStartUp()
    // The click listener is registered only when expandOnStart is set.
    if (expandOnStart) {
      addListener(clickListener)
    }
  }

  /**
   * Lazy, so repeated applyOptions calls reuse one listener instance.
   */
  private val clickListener by lazy {
    object : FlexibleAdapter.OnItemClickListener {
      override fun onItemClick(v: View, idx: Int): Boolean {
        // Flattens each item with its sub items (when the item reports so) to map the position back to an item
        val flattenedInner = this@ExpandableAdapter.items.flatMap {
          val list = mutableListOf<IFlexible<*>>()
          list.add(it)
          if (it.isExpanded) {
            it.subItems?.let { subItemList ->
              list.addAll(subItemList)
            }
          }
          list
        }
        // idx indexes the flattened list. For A, which is expanded and which has sub items a1 and
        // a2, followed by B, the list is [A, a1, a2, B], so idx 3 gives B. An idx past the end
        // throws.
        val i = flattenedInner[idx]
        (i as? ExpandableItem)?.onItemClick()
        return false
      }
    }
  }

}
