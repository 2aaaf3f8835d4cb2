/*
 * Binds a section footer whose root view is the primary button and whose secondary button carries
 * an optional add label. Tapping the secondary button asks a GuestListAdapter to start adding.
 * Each bind also stores the adapter item on the holder through the section base class.
 */
package app.guestlist.map.gueststatus.secondary

import eu.davidea.flexibleadapter.FlexibleAdapter

import app.guestlist.R
import app.ui.binding2.DoubleButtonBinding
import app.guestlist.adapter.GuestListAdapter
import app.guestlist.adapter.GuestListAdapter.GuestItemBase
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.ui.util.setSafeOnClickListener
import app.ui.util.setVisibleOrGone

class AddButtonViewHolder(
        val binding: DoubleButtonBinding,
        presenter: FlexibleAdapter<*>
) : BaseSectionViewHolder(binding.primaryButton, presenter, false),
        ObservableHost by ObservableHostImpl() {

    protected fun finalize() {
        disposables.dispose()
    }

    fun bindAddButton(guestItem: GuestItemBase?, addButton: String?) {
        item = guestItem
        binding.secondaryButton.apply {
            text = addButton
            // A null or empty label hides the secondary button, and it takes no space.
            setVisibleOrGone(!addButton.isNullOrEmpty())
            setSafeOnClickListener {
                (mAdapter as? GuestListAdapter)?.fireAddClicked()
            }
        }
    }

    companion object {
        val layoutId = R.layout.view_holder_guest_list_add_button
    }

}
