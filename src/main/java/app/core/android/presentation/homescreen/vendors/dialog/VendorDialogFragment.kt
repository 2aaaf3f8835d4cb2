/*
 * Shows a vendor dialog whose view model is filled from the fragment's arguments in onCreate. It
 * then observes two one-shot events from that view model: a URL event, passed on to the home view
 * model, and a close event, which dismisses the dialog.
 */
package app.core.android.presentation.homescreen.vendors.dialog


import app.styles.R
import android.os.Bundle
import app.styles.BR
import app.ui.base.BaseDialogFragment
import app.ui.base.SharedViewModel
import app.countdown.HomeViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class VendorDialogFragment :
BaseDialogFragment<VendorDialogViewModel, SharedViewModel>() {

override val layoutResId = R.layout.dialog_vendor_team

override val bindingVariables: Map<Int, ViewModel> get() = mapOf(
BR.viewModel to viewModel,
BR.sharedViewModel to sharedViewModel
)

/**
 * Must be set before a URL event arrives, because the URL observer reads it and an unset lateinit
 * property throws.
 */
lateinit var hscVM: HomeViewModel
private val vendorNameKey = "vendor_name"
private val vendorEditUrlKey = "vendor_edit_url"
private val vendorRemoveUrlKey = "vendor_remove_url"


override fun onCreate(bundle: Bundle?) {
super.onCreate(bundle)
val arguments = arguments
// A null arguments bundle or a missing key passes null to each of these three fields.
viewModel.vendorName.setValue(arguments?.getString(vendorNameKey))
viewModel.vendorEditUrl.setValue(arguments?.getString(vendorEditUrlKey))
viewModel.vendorRemoveUrl.setValue(arguments?.getString(vendorRemoveUrlKey))


viewModel.urlEvent.observe(
this,
Observer { event ->
event?.handle {
hscVM.postUrl(event.content)
}
})
viewModel.closeEvent.observe(
this,
Observer { event ->
event?.handle {
dismiss()
}
})
}


}
