/*
 * Looks up the activity-scoped SharedViewModel and the dialog-scoped VendorSearchViewModel, which
 * the given factory builds, for a VendorSearchDialog.
 */
package app.homescreen.vendorsearch.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.ui.base.SharedViewModel

internal class VendorSearchViewModelProvider {
    companion object {
        @JvmStatic
        fun getActivityViewModel(target: VendorSearchDialog): SharedViewModel {
            // The !! throws if the dialog has no activity yet.
            return ViewModelProviders.of(target.activity!!).get(SharedViewModel::class.java)
        }

        @JvmStatic
        fun getVendorSearchViewModel(factory: ViewModelProvider.Factory, target: VendorSearchDialog): VendorSearchViewModel {
            return ViewModelProviders.of(target, factory).get(VendorSearchViewModel::class.java)
        }
    }
}
