/*
 * Shows a list of DiscussionType entries as RecyclerView rows, each a text label tinted with the
 * entry's colour string. A tap on a row passes that entry's url and tracking value to the
 * callback. The adapter keeps its own private list, which replaceItems swaps out wholesale without
 * notifying the RecyclerView, so the caller must notify afterwards, as DiscussionTypeView.setItems
 * does.
 */
package discussion.typepicker

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import br.com.casamentos.launcher.R
import kotlinx.android.extensions.LayoutContainer
import net.wellavik.launcher.presentation.community.creatediscussion.model.DiscussionType

class DiscussionTypeAdapter(
        private val items: ArrayList<DiscussionType> = ArrayList(),
        val callback: (String, String?) -> Unit
) : RecyclerView.Adapter<DiscussionTypeAdapter.DiscussionTypeHolder>() {

    override fun onBindViewHolder(holder: DiscussionTypeHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscussionTypeHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_discussion_type, parent, false)
        return DiscussionTypeHolder(view)
    }

    fun replaceItems(items: List<DiscussionType>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount() = items.size

    inner class DiscussionTypeHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Runs findViewById on every access rather than caching; if the id is missing it is null
         * and bind silently skips the row.
         */
        private val discussion_type: TextView? get() = containerView.findViewById(R.id.discussion_type)

        fun bind(item: DiscussionType) {
            discussion_type?.text = item.text
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one without a leading '#'.
            discussion_type?.setBackgroundColor(Color.parseColor(item.color))
            discussion_type?.setOnClickListener {
                callback(item.url, item.tracking)
            }
        }
    }

}
