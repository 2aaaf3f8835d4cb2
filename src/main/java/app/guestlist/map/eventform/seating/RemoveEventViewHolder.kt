/*
 * Row holder whose title click runs the supplied remove callback; with a null callback, a click
 * does nothing.
 */
package app.guestlist.map.eventform.seating

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewHolderEventFormSettingRemoveEventBinding
import app.ui.util.setSafeOnClickListener

class RemoveEventViewHolder(view: ViewHolderEventFormSettingRemoveEventBinding, private val onRemoveClick: (() -> Unit)?) : RecyclerView.ViewHolder(view.root) {

    init {
        // Clears any earlier listener first.
        view.title.setOnClickListener(null)

        view.title.setSafeOnClickListener {
            onRemoveClick?.invoke()
        }
    }
}
