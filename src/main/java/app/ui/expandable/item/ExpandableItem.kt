package app.ui.expandable.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import h.a.b.h.a
import h.a.b.h.g_2
import h.a.c.b
import java.util.UUID

abstract class ExpandableItem(
  subItems: List<BaseExpandableItem> = emptyList(),
  expanded: Boolean = false,
  hidden: Boolean = false,
) : a<ExpandableItem.ItemViewHolder, BaseExpandableItem>() {

  /**
   * Equality and hash use only this random id, so every instance is distinct, even with identical
   * content.
   */
  private val uuid = UUID.randomUUID()

  /**
   * The constructor arguments are passed to the base setters once, at construction.
   */
  init {
    y(subItems)
    w(expanded)
    s(hidden)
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

  override fun n(
    adapter: h.a.b.b<g_2<RecyclerView.d0>>,
    holder: ItemViewHolder?,
    position: Int,
    payloads: MutableList<Any?>,
  ) {
    bindView(holder?.e_4, position)
  }

  override fun j(view: View, adapter: h.a.b.b<g_2<RecyclerView.d0>>): ItemViewHolder {
    // Header holders are created with fullSpan false.
    return ItemViewHolder(view, adapter, false) { finalize() }
  }

  class ItemViewHolder(
    view: View,
    adapter: h.a.b.b<g_2<RecyclerView.d0>>,
    fullSpan: Boolean,
    val onFinalized: () -> Unit
  ) : b(view, adapter, fullSpan) {

    override fun finalize() {
      onFinalized.invoke()
    }

  }

  abstract fun finalize()

  /**
   * Does nothing by default. The adapter's click listener calls it for the clicked ExpandableItem.
   */
  open fun onItemClick() {

  }

  abstract fun bindView(view: View?, position: Int)

}
