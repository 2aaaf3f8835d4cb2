package app.core.android.presentation.homescreen.vendors.dialog

import app.ui.base.SharedViewModel
import d.r.v_2

class VendorViewModels {
companion object Companion {
@JvmStatic
fun getEditViewModel(target: VendorDialogFragment): SharedViewModel {

// The !! throws when target.L() returns null, so call this only once that value exists.
return v_2.e(target.L()!!).a(SharedViewModel::class.java)
}

@JvmStatic
fun getLogViewModel(target: VendorDialogFragment): VendorDialogViewModel {

return v_2.c(target).a(VendorDialogViewModel::class.java)
}
}
}
