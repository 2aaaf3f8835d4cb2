/*
 * Displays one standard settings row, showing its title and passing taps on the reject icon to an
 * optional callback through setSafeOnClickListener.
 */
package dravanex.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setSafeOnClickListener
import net.wellavik.planner.multi.guestlist.databinding.ViewHolderEventFormSettingItemBinding

class StandardViewHolder(
    private val binding: ViewHolderEventFormSettingItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun setTitle(value: String) {
        binding.title.text = value
    }

    fun setRejectClickListener(value: (() -> Unit)?) {
        binding.ivReject.setSafeOnClickListener {
            value?.invoke()
        }
    }
}
