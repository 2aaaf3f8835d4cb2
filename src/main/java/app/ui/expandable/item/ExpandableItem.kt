/*
 * Base for top-level rows that own a list of BaseExpandableItem children. The children and the
 * expanded and hidden flags are set during construction. As with the sub items, identity rests on
 * a per-instance random UUID, and binding passes the holder's view to the subclass's bindView.
 * ExpandableAdapter's click listener calls onItemClick on the clicked row.
 */
package app.ui.expandable.item

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder
import java.util.UUID

abstract class ExpandableItem(
  subItems: List<BaseExpandableItem> = emptyList(),
  expanded: Boolean = false,
  hidden: Boolean = false,
) : AbstractExpandableHeaderItem<ExpandableItem.ItemViewHolder, BaseExpandableItem>() {

  private val uuid = UUID.randomUUID()

  init {
    // Applies the constructor arguments to the library's state. ExpandableHeaderItem always passes
    // expanded and hidden as false.
    setSubItems(subItems)
    setExpanded(expanded)
    setHidden(hidden)
  }

  override fun equals(other: Any?): Boolean {
    return when (other) {
               is ExpandableItem -> {
                 uuid == other.uuid
               }

               else              -> false
             }
  }

  override fun hashCode(): Int {
    return uuid.hashCode()
  }

  override fun bindViewHolder(
    adapter: FlexibleAdapter<IFlexible<*>>?,
    holder: ItemViewHolder?,
    position: Int,
    payloads: MutableList<Any>?,
  ) {
    bindView(holder?.itemView, position)
  }

  override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ItemViewHolder {
    // The false is ExpandableViewHolder's fullSpan flag. As in BaseExpandableItem, finalize is
    // forwarded only on the main thread.
    return ItemViewHolder(view, adapter, false) {
      if (Looper.myLooper() == Looper.getMainLooper()) finalize()
    }
  }

  class ItemViewHolder(
    view: View,
    adapter: FlexibleAdapter<IFlexible<*>>,
    fullSpan: Boolean,
    val onFinalized: () -> Unit
  ) : ExpandableViewHolder(view, adapter, fullSpan) {

    fun finalize() {
      onFinalized.invoke()
    }

  }

  abstract fun finalize()

  /**
   * Empty by default. ExpandableHeaderItem overrides it to rotate its arrow.
   */
  open fun onItemClick() {

  }

  abstract fun bindView(view: View?, position: Int)

}
