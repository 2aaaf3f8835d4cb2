/*
 * Expandable header item that adds equal start and end margins to its view on every bind, on top
 * of the base header binding.
 */
package app.guestlist.map.inviteto.guest

import android.view.View
import android.view.ViewGroup
import br.com.casamentos.launcher.R
import app.ui.expandable.item.BaseExpandableItem
import app.ui.expandable.header.ExpandableHeaderItem
import app.ui.expandable.header.HeaderExpandableData

class GuestItemWithMargins(
    data: HeaderExpandableData,
    items: List<BaseExpandableItem>
) :
    ExpandableHeaderItem(data, items) {

    override fun bindView(view: View?, position: Int) {
        super.bindView(view, position)

        // Called after the base binding, so it runs on every bind, including for recycled views.
        animateArrow(0)

        (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
            view?.context?.also { context ->
                with(layoutParams) {
                    // Both sides read the same dimension, so the inset is symmetric.
                    marginStart = context.resources.getDimensionPixelSize(R.dimen.spacing_xl)
                    marginEnd = context.resources.getDimensionPixelSize(R.dimen.spacing_xl)
                }
            }
        }
    }
}
