/*
 * A row holder with no binding logic that only exposes the layout resource used for empty rows.
 */
package app.guestlist.map.gueststatus.primary

import eu.davidea.flexibleadapter.FlexibleAdapter

import android.view.View
import app.guestlist.R

class EmptyViewHolder(
        view: View,
        presenter: FlexibleAdapter<*>
) : BaseGuestViewHolder(view, presenter) {

    companion object {
        val layoutId = R.layout.item_empty
    }

}
