/*
 * Feeds a RecyclerView with a mixed list of standard setting rows and button rows, choosing a
 * layout per item type and binding each row to a matching holder. Standard rows pass their item to
 * onItemClickListener when the reject icon is tapped. Button rows call onButtonClickListener.
 * submitItems replaces the whole list and redraws every row.
 */
package dravanex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dravanex.model.EventFormSettingItem
import net.wellavik.planner.multi.guestlist.R
import net.wellavik.planner.multi.guestlist.databinding.ViewHolderEventFormSettingButtonBinding
import net.wellavik.planner.multi.guestlist.databinding.ViewHolderEventFormSettingItemBinding

class SettingsAdapter(
    private val items: MutableList<EventFormSettingItem> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClickListener: ((item: EventFormSettingItem.StandardItem) -> Unit)? = null
    private lateinit var layoutInflater: LayoutInflater

    var onButtonClickListener: (() -> Unit)? = null

    /**
     * The list is replaced in full and every row is rebound, with no per-item diffing.
     */
    fun submitItems(items: List<EventFormSettingItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly; every item that is not a ButtonItem gets the standard layout.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is EventFormSettingItem.ButtonItem -> R.layout.view_holder_event_form_setting_button
            else -> R.layout.view_holder_event_form_setting_item
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is built once from the first parent's context and reused for all later
        // holders.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val view = layoutInflater.inflate(viewType, parent, false)
        val itemViewType = viewType
        if (itemViewType == R.layout.view_holder_event_form_setting_item) {
            return StandardViewHolder(ViewHolderEventFormSettingItemBinding.bind(view))
        } else {
            return ButtonViewHolder(ViewHolderEventFormSettingButtonBinding.bind(view))
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The casts depend on getItemViewType. The sealed class has only two subtypes, so a
     * StandardViewHolder position holds a StandardItem and a ButtonViewHolder position holds a
     * ButtonItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StandardViewHolder) {
            val item = items[position] as EventFormSettingItem.StandardItem
            bindStandardItem(holder, item)
        } else if (holder is ButtonViewHolder) {
            bindButtonItem(holder, items[position] as EventFormSettingItem.ButtonItem)
        }
    }

    private fun bindStandardItem(
        holder: StandardViewHolder,
        item: EventFormSettingItem.StandardItem
    ) {
        holder.setTitle(item.title)
        // The listener property is read when the tap happens, so assigning it after binding still
        // takes effect.
        holder.setRejectClickListener { onItemClickListener?.invoke(item) }
    }

    private fun bindButtonItem(
        holder: ButtonViewHolder,
        item: EventFormSettingItem.ButtonItem
    ) {
        holder.setActionText(item.title)
        holder.setRootClickListener { onButtonClickListener?.invoke() }
    }
}
