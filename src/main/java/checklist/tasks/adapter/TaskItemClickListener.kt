/*
 * Animates a section header's arrow when its row is clicked, leaving other click handling to the
 * adapter.
 */
package checklist.tasks.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checklist.section.ChecklistSectionHolder
import eu.davidea.flexibleadapter.FlexibleAdapter

class TaskItemClickListener(private val recyclerView: RecyclerView): FlexibleAdapter.OnItemClickListener {
    override fun onItemClick(view: View?, pos: Int): Boolean {
        val holder = recyclerView.findViewHolderForAdapterPosition(pos)
        if (holder is ChecklistSectionHolder) holder.animateArrowIfVisible()
        // Returning false leaves the clicked item unactivated.
        return false
    }
}
