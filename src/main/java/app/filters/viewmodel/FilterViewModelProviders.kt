/*
 * Looks up the two view models the filters fragment uses: its own, scoped to the fragment, and a
 * shared one scoped to the host activity.
 */
package app.filters.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.screen.page.VendorFiltersFragment
import app.screen.page.VendorFiltersViewModel
import app.ui.base.SharedViewModel

class FilterViewModelProviders {
    companion object {
        @JvmStatic
        fun provideViewModel (factory : ViewModelProvider.Factory, target: VendorFiltersFragment): VendorFiltersViewModel {
            return ViewModelProviders.of (target, factory).get(VendorFiltersViewModel::class.java)
        }

        @JvmStatic
        fun provideFilterCollectionViewModel(target : VendorFiltersFragment): SharedViewModel {
            // The non-null assertion throws if the fragment is not attached to an activity.
            val hostActivity = target.activity!!
            return ViewModelProviders.of (hostActivity).get(SharedViewModel::class.java)
        }
    }
}
