package app.guestlist.map.gueststatus.primary

import android.view.View
import app.guestlist.R

/**
 * Row with no bind method; it only inflates R.layout.item_empty.
 */
class EmptyViewHolder(
        view: View,
        presenter: h.a.b.b<*>
) : BaseGuestViewHolder(view, presenter) {

    companion object {
        val layoutId = R.layout.item_empty
    }

}
