/*
 * Keeps the items, the selected type and the click listener as adapter state. setItems and
 * setSelectedType each replace one piece and rebind every row through notifyDataSetChanged, and
 * onBindViewHolder reads both on each bind. Selection is matched by type, not by position, so rows
 * that share a type show the check together.
 */
package app.guestlist.map.guesttable.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TableTypeItemBinding
import app.ui.util.setSafeOnClickListener
import app.ui.util.setVisibleOrGone
import br.com.casamentos.launcher.R
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable
import net.wellavik.planner.multi.guestlist.presentation.fragments.addtable.model.TableItem

/**
 * The table shapes of the table form, one icon each; the selected shape shows its check. A tap
 * selects the shape and reports its position.
 */
class TableAdapter : RecyclerView.Adapter<TableAdapter.ViewHolder>() {

    private val items = mutableListOf<TableItem>()
    /**
     * Null until first set, so no row shows a check before a selection is made.
     */
    private var selectedType: GuestTable.Type? = null
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    fun setItems(tableItems: List<TableItem>) {
        items.clear()
        items.addAll(tableItems)
        notifyDataSetChanged()
    }

    fun setSelectedType(type: GuestTable.Type) {
        selectedType = type
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        TableTypeItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_table_type, parent, false))
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.ivHolderTableTypeIcon.setImageResource(
            when (item.type) {
                GuestTable.Type.ROUND -> R.drawable.ic_table_round
                GuestTable.Type.SQUARE -> R.drawable.ic_table_square
                GuestTable.Type.GENERIC -> R.drawable.ic_table_generic
                GuestTable.Type.RECTANGULAR -> R.drawable.ic_table_rectangular
                GuestTable.Type.RECTANGULAR_ONE_SIDE -> R.drawable.ic_table_rectangular_one_side
            }
        )
        holder.binding.ivHolderTableTypeIcon.contentDescription = item.name
        holder.binding.ivHolderTableTypeCheck.setVisibleOrGone(item.type == selectedType)
        holder.binding.root.setSafeOnClickListener {
            // bindingAdapterPosition is read at tap time, not taken from the bound position, so it
            // follows later moves and can be NO_POSITION (-1) for a removed row. The listener runs
            // before the selection changes and all rows rebind.
            onItemClick?.invoke(holder.bindingAdapterPosition)
            setSelectedType(item.type)
        }
    }

    class ViewHolder(val binding: TableTypeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
