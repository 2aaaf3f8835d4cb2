package app.ui.expandable.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.UUID

abstract class BaseExpandableItem : AbstractSectionableItem<BaseExpandableItem.BaseItemViewHolder, ExpandableItem>(null) {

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

  override fun bindViewHolder(
    adapter: FlexibleAdapter<IFlexible<*>>?,
    holder: BaseItemViewHolder?,
    position: Int,
    payloads: MutableList<Any>?,
  ) {
    // A null holder passes a null view to bindView.
    bindView(holder?.itemView, position)
  }

  override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): BaseItemViewHolder {
    // The holder's finalize forwards here so the item can drop its view references.
    return BaseItemViewHolder(view, adapter) { finalize() }
  }

  class BaseItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>, val onFinalized: () -> Unit) :
    FlexibleViewHolder(view, adapter) {
    fun finalize() {
      onFinalized.invoke()
    }
  }

  abstract fun finalize()

  abstract fun bindView(view: View?, position: Int)

}
