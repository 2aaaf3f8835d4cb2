/*
 * Models an expandable header row that groups guest rows, keeps a snapshot of its initial children
 * so they can be restored, and sets its margin and title on bind before delegating to the base
 * header.
 */
package guestlist.ui.items

import android.view.View
import android.view.ViewGroup
import br.com.casamentos.launcher.R
import app.ui.expandable.header.ExpandableHeaderItem
import app.ui.expandable.header.HeaderExpandableData

class GuestGroupItem(
    private val groupId: Int? = null,
    private val data: HeaderExpandableData,
    items: List<GuestItem> = emptyList(),
) : ExpandableHeaderItem(data, items) {

    var items: List<GuestItem> = items
        private set

    // Copy of the items this group was created with, used by refreshItems()
    val itemsCopy: List<GuestItem> = ArrayList(items)

    /**
     * Discards whatever sub-items the header currently holds and refills them from the
     * construction-time snapshot, so later changes to the children are not carried over.
     */
    fun refreshItems() {
        subItems.clear()
        subItems.addAll(itemsCopy)
    }

    override fun bindView(view: View?, position: Int) {
        view?.layoutParams?.let { layoutParams ->
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { margin ->
                view?.context?.let {
                    margin.marginEnd = it.resources.getDimensionPixelSize(R.dimen.spacing_xl)
                }
            }
        }

        // A groupId of -1 gets a localized title that overwrites data.title on each bind; a null
        // or other id keeps the title supplied in data.
        if (groupId == -1 && view != null) {
            view.context?.getString(R.string.guest_list_unassigned_group)?.let { data.title = it }
        }

        super.bindView(view, position)
    }
}
