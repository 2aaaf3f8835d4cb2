/*
 * Builds the filters view model by passing its six dependencies straight to the
 * VendorFiltersViewModel constructor. The result comes back typed as the base ViewModel, so the
 * concrete type is not visible to callers of this method.
 */
package app.filters.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import app.filters.FiltersCitiesRepository
import app.filters.FiltersExtendedRepository
import app.filters.VendorsByNameRepository
import app.filters.model.FiltersExpandedMapper
import app.screen.page.VendorFiltersViewModel
import app.tracking.AnalyticsTracker

class FilterViewModelFactory {
    companion object {
        @JvmStatic
        fun createViewModel(app : Application, analyticsUtils : AnalyticsTracker, getFiltersExtendedUseCase: FiltersExtendedRepository,
                            getFiltersCitiesUseCase : FiltersCitiesRepository, filtersExpandedMapper : FiltersExpandedMapper,
                            getFiltersVendorsUseCase : VendorsByNameRepository): ViewModel {
            return VendorFiltersViewModel(app, analyticsUtils, getFiltersExtendedUseCase, getFiltersCitiesUseCase, filtersExpandedMapper, getFiltersVendorsUseCase)

        }
    }
}
