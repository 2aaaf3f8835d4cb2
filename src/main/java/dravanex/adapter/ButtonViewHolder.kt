/*
 * Displays one button row of the settings list, writing its label into the bound view and passing
 * root taps to an optional callback.
 */
package dravanex.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setSafeOnClickListener
import net.wellavik.planner.multi.guestlist.databinding.ViewHolderEventFormSettingButtonBinding

class ButtonViewHolder(
    private val binding: ViewHolderEventFormSettingButtonBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun setActionText(value: String) {
        binding.tvAction.text = value
    }

    /**
     * A null callback still installs a listener, and taps then do nothing.
     */
    fun setRootClickListener(value: (() -> Unit)?) {
        binding.root.setSafeOnClickListener {
            value?.invoke()
        }
    }
}
