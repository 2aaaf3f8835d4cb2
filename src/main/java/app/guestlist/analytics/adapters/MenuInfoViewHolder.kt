/*
 * Shows one menu cell whose icon is fixed and whose title and count change on each bind.
 */
package app.guestlist.analytics.adapters

import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.ui.binding2.CountItemBinding

class MenuInfoViewHolder(
    private val binding: CountItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once per holder because no bind call touches the icon, so recycled cells keep it.
        binding.ivIcon.setImageResource(R.drawable.ic_guest_menu)
    }

    fun bindTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun bindCount(count: Int?) {
        val context = itemView.context
        binding.tvCount.text = count?.let {
            context.resources.getQuantityString(
                R.plurals.guest_list_analytics_guest_count,
                count,
                count
            )
        } ?: ""
    }
}
