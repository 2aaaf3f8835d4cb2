/*
 * Shows each guest group as a row with its name, count and a tinted progress bar whose maximum is
 * the total of all groups' counts. Callers pass data through setItems, which replaces the backing
 * list, recomputes that total and redraws every row; binding then hands each item's fields to
 * GroupAttendanceViewHolder.
 */
package app.guestlist.analytics.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.ui.binding2.GroupAttendanceProgressBinding
import net.wellavik.planner.multi.guestlist.presentation.fragments.analytics.model.GroupsInfoItem

class GroupAttendanceAdapter(
    private val items: MutableList<GroupsInfoItem> = mutableListOf()
) : RecyclerView.Adapter<GroupAttendanceViewHolder>() {

    private lateinit var inflater: LayoutInflater

    // Sum of all group counts, used as the max of every progress bar.
    private var attendance: Int = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupAttendanceViewHolder {
        // The inflater is taken from the first parent's context and reused for every later holder.
        if (!::inflater.isInitialized) inflater = LayoutInflater.from(parent.context)

        return inflater
            .inflate(R.layout.view_holder_analytics_guest_group, parent, false)
            .run(GroupAttendanceProgressBinding::bind)
            .let(::GroupAttendanceViewHolder)
    }

    override fun onBindViewHolder(holder: GroupAttendanceViewHolder, position: Int) {
        val item = items[position]
        bindItem(holder, item)
    }

    private fun bindItem(
        holder: GroupAttendanceViewHolder,
        item: GroupsInfoItem
    ) {
        holder.apply {
            bindGroupName(item.title)
            bindAttendance(item.count)
            bindMax(attendance)
            // Color.parseColor throws IllegalArgumentException when colorHex is not a valid color
            // string.
            bindProgressTint(Color.parseColor(item.colorHex))
        }
    }

    fun setItems(items: List<GroupsInfoItem>) {
        this.items.apply {
            clear()
            addAll(items)
        }
        // Counts 3, 5 and 2 give 10, so the row with 5 fills half its bar; an empty list makes
        // reduceOrNull return null, so the total is 0.
        attendance = items.map { it.count }.reduceOrNull { acc, i -> acc + i } ?: 0
        notifyDataSetChanged()
    }
}
