/*
 * Base for sub items shown inside an ExpandableItem section. Each instance gets a random UUID, and
 * equality and hashing depend on that UUID alone. Two items with identical content therefore still
 * differ, while one instance always matches itself. Binding passes the holder's view to the
 * subclass's bindView, and the holder reaches back to the item's finalize through a lambda.
 */
package app.ui.expandable.item

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.UUID

abstract class BaseExpandableItem : AbstractSectionableItem<BaseExpandableItem.BaseItemViewHolder, ExpandableItem>(null) {

  /**
   * Made once per instance, so a copy built from the same data gets a new UUID and is treated by
   * the adapter as a different item.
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
    // A null holder passes a null view, so subclasses must accept null.
    bindView(holder?.itemView, position)
  }

  override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): BaseItemViewHolder {
    // The holder's finalize forwards here only on the main thread, never from the finalizer thread
    // when a discarded holder is collected while the item is bound elsewhere.
    return BaseItemViewHolder(view, adapter) {
      if (Looper.myLooper() == Looper.getMainLooper()) finalize()
    }
  }

  /**
   * onFinalized links the holder to the item that created it.
   */
  class BaseItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>, val onFinalized: () -> Unit) :
    FlexibleViewHolder(view, adapter) {
    fun finalize() {
      onFinalized.invoke()
    }
  }

  abstract fun finalize()

  abstract fun bindView(view: View?, position: Int)

}
