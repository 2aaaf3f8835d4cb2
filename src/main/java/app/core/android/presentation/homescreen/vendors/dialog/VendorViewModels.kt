package app.core.android.presentation.homescreen.vendors.dialog

import app.ui.base.SharedViewModel
import androidx.lifecycle.ViewModelProviders

class VendorViewModels {
companion object Companion {
@JvmStatic
fun getEditViewModel(target: VendorDialogFragment): SharedViewModel {

// The !! throws when target.activity returns null, so call this only once that value exists.
return ViewModelProviders.of(target.activity!!).get(SharedViewModel::class.java)
}

@JvmStatic
fun getLogViewModel(target: VendorDialogFragment): VendorDialogViewModel {

return ViewModelProviders.of(target).get(VendorDialogViewModel::class.java)
}
}
}
