/*
 * Binds one guest statistic cell: title text, a pluralized count and an icon from a URL.
 */
package app.guestlist.analytics.adapters

import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.ui.binding2.CountItemBinding
import app.ui.util.loadUrl

class GuestStatsViewHolder(
    private val binding: CountItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var icon: String? = null

    fun bindTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun bindCount(count: Int?) {
        // The count both picks the plural form and fills its placeholder; null gives an empty
        // string, clearing a recycled cell's text.
        binding.tvCount.text = count?.let {
            itemView.context.resources.getQuantityString(
                R.plurals.guest_list_analytics_guest_count,
                it,
                it,
            )
        } ?: ""
    }

    fun bindIcon(icon: String?) {
        this.icon = icon
        // Cleared first so a recycled cell does not keep the previous row's image when the new
        // icon is null.
        binding.ivIcon.setImageDrawable(null)
        icon?.let {
            binding.ivIcon.loadUrl(icon)
        }
    }
}
