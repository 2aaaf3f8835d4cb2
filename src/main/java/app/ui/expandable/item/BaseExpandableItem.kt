package app.ui.expandable.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import h.a.b.b
import h.a.b.h.d_2
import h.a.b.h.g_2
import h.a.c.c_2
import java.util.UUID

abstract class BaseExpandableItem : d_2<BaseExpandableItem.BaseItemViewHolder, ExpandableItem>(null) {

  /**
   * Equality and hash depend only on this random id, so two items with identical content are never
   * equal.
   */
  private val uuid = UUID.randomUUID()

  override fun equals(other: Any?): Boolean {
    return when (other) {
               is BaseExpandableItem -> {
                 uuid == other.uuid
               }

               else                  -> false
             }
  }

  override fun hashCode(): Int {
    return uuid.hashCode()
  }

  override fun n(
    adapter: b<g_2<RecyclerView.d0>>,
    holder: BaseItemViewHolder?,
    position: Int,
    payloads: MutableList<Any?>,
  ) {
    // A null holder passes a null view to bindView.
    bindView(holder?.e_4, position)
  }

  override fun j(view: View, adapter: b<g_2<RecyclerView.d0>>): BaseItemViewHolder {
    // The holder's finalize forwards here so the item can drop its view references.
    return BaseItemViewHolder(view, adapter) { finalize() }
  }

  class BaseItemViewHolder(view: View, adapter: b<g_2<RecyclerView.d0>>, val onFinalized: () -> Unit) :
    c_2(view, adapter) {
    override fun finalize() {
      onFinalized.invoke()
    }
  }

  abstract fun finalize()

  abstract fun bindView(view: View?, position: Int)

}
