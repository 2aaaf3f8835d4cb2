/*
 * Shows up to two special offers in a dialog and sends the user's choice back to the host screen.
 * newInstance stores the offer as a parcelable argument and keeps the HomeViewModel as a plain
 * field. onCreate copies the offer into SpecialOfferViewModel, logs impressions and subscribes to
 * its events. Dismiss closes the dialog. Accept publishes the chosen ids as integers on the shared
 * view model and opens CompletedDialogFragment. View all fires the shared enabled event and posts
 * the view all URL to HomeViewModel. The layout binds both view models through bindingVariables.
 */
package homescreen.specialoffer.dialog

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.styles.BR
import app.planner.launcher.presentation.R
import app.ui.base.BaseDialogFragment
import app.ui.base.SharedViewModel
import app.ui.base.SingleEvent
import app.countdown.HomeViewModel
import net.wellavik.launcher.presentation.homescreen.model.offer.SpecialOffer

class SpecialOfferDialogFragment : BaseDialogFragment<SpecialOfferViewModel, SharedViewModel>() {

    companion object Factory {

        public fun newInstance(hscVM: HomeViewModel, offerData: SpecialOffer): SpecialOfferDialogFragment {
            return SpecialOfferDialogFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(offerKey, offerData)
                arguments = bundle
                this.hscVM = hscVM
            }

        }

    }

    override val layoutResId: Int
        get() = layoutId

    fun observeViewModel(): Unit {
        viewModel.dismissEvent.observe(this, Observer {
            it?.handle {
                this.dismiss()
            }
        })

        viewModel.acceptedOffersEvent.observe(this, Observer {
            it?.handle {
                // Accepted ids are converted to Int; a non-numeric id is skipped
                // here.
                sharedViewModel.selectedIndices.value = SingleEvent(it.mapNotNull { p ->
                    p.toIntOrNull()
                })
                this.dismiss()
                // It is shown through the activity's fragment manager, not as a child of this
                // dialog, which has just been dismissed. The activity must still be attached here
                // or the !! throws.
                CompletedDialogFragment.create().show(this.activity!!.supportFragmentManager.beginTransaction(), "special_offer_completed")
            }
        })

        viewModel.viewAllEvent.observe(this, Observer {
            it.handle { shouldNotify ->
                sharedViewModel.enabledEvent.value = SingleEvent(true)
                // viewAllLink is set in onCreate only when the arguments hold an offer, so reading
                // it without one throws.
                hscVM.postUrl(viewAllLink)
                this.dismiss()
            }
        })
    }

    override val bindingVariables: Map<Int, ViewModel>
        get() = mapOf(
            BR.viewModel to viewModel, BR.sharedViewModel to sharedViewModel
        )

    lateinit var hscVM: HomeViewModel

    lateinit var viewAllLink: String

    val offerKey: String = "special_offer"
    private val layoutId: Int = R.layout.dialog_special_offer
    /**
     * Gives the dialog window the DialogAnimation style. Nothing is changed when there is no
     * dialog, window or attributes yet.
     */
    public override fun onActivityCreated(savedInstanceState: Bundle?): Unit {
        super.onActivityCreated(savedInstanceState)
        val window = this.dialog
        var wndw = window?.window

        if (wndw != null) {
            val lp = wndw.attributes

            if (lp != null) {
                lp.windowAnimations = R.style.DialogAnimation
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        // hscVM is set only by newInstance. A dialog rebuilt by the system has it unset, so it
        // closes itself instead of failing on view all.
        if (!::hscVM.isInitialized) {
            this.dismissAllowingStateLoss()
            return
        }
        // Fill the dialog from the offer passed in the arguments
        val args = this.arguments
        (if (args != null) args.getParcelable<SpecialOffer?>(offerKey) else null)?.let {
            if (!it.offers.isEmpty()) {
                viewModel.firstOffer.value = it.offers.get(0)
            }
            // The second card is filled only when the list has exactly two offers. With one offer
            // secondOffer stays unset.
            if (it.offers.size == 2) {
                viewModel.secondOffer.value = it.offers.get(1)
            }
            viewModel.viewAllTitle.value = it.viewAllTitle
            viewAllLink = it.viewAllUrl
            // Impressions are logged for every offer in the list, not only for the cards that are
            // shown.
            viewModel.logImpressions(it.offers)
        }
        observeViewModel()
    }
}
