package app.core.android.presentation.homescreen.vendors.dialog

import android.os.Bundle
import app.styles.BR
import app.styles.LayoutIds
import app.ui.base.BaseDialogFragment
import app.ui.base.SharedViewModel
import app.countdown.HomeViewModel
import d.r.p_2
import d.r.t_2

class VendorDialogFragment :
BaseDialogFragment<VendorDialogViewModel, SharedViewModel>() {

override val layoutResId = LayoutIds.dialog_vendor_team

override val bindingVariables: Map<Int, t_2> get() = mapOf(
BR.viewModel to viewModel,
BR.sharedViewModel to sharedViewModel
)

/**
 * Must be assigned before a URL event arrives; reading it unset throws
 * UninitializedPropertyAccessException.
 */
lateinit var hscVM: HomeViewModel
private val vendorNameKey = "vendor_name"
private val vendorEditUrlKey = "vendor_edit_url"
private val vendorRemoveUrlKey = "vendor_remove_url"


override fun T1(bundle: Bundle?) {
super.T1(bundle)
val arguments = Z0()
// A null result from Z0() or a missing key passes null to each of these three fields.
viewModel.vendorName.m(arguments?.getString(vendorNameKey))
viewModel.vendorEditUrl.m(arguments?.getString(vendorEditUrlKey))
viewModel.vendorRemoveUrl.m(arguments?.getString(vendorRemoveUrlKey))


viewModel.urlEvent.g(
this,
p_2 { event ->
event?.handle {
hscVM.postUrl(event.peekContent())
}
})
viewModel.closeEvent.g(
this,
p_2 { event ->
event?.handle {
n3()
}
})
}


}
