package app.filters.viewmodel

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.providers2.MapperFactory
import app.filters.FiltersCitiesMapper
import app.filters.FiltersExtendedMapper
import app.filters.VendorsByNameMapper
import app.filters.model.SectionFactory
import app.network.ApiClientFactory
import app.screen.page.VendorFiltersFragment
import app.tracking.AnalyticsTracker
import app.vendors.api.VendorFiltersApi
import app.vendors.api.VendorSearchApi
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import n.a.h.v.format.NativeScreen
import org.koin.core.context.GlobalContext
import javax.inject.Inject

/**
 * The extended filters page's members: its view model (scoped to the fragment, made by
 * FilterViewModelFactory over the directory's filter, city and vendor-by-name repositories) and the
 * activity's SharedViewModel. The tracker is the app's (Koin).
 */
class VendorFiltersFragmentInjector : AndroidInjector<VendorFiltersFragment> {
    override fun inject(fragment: VendorFiltersFragment) {
        val app: Application = fragment.requireActivity().application
        val tracker: AnalyticsTracker = GlobalContext.get().get()
        val searchApi = ApiClientFactory.createService(VendorSearchApi::class.java, app, NativeScreen.NATIVE_VENDORS)
        val filtersApi = ApiClientFactory.createService(VendorFiltersApi::class.java, app, NativeScreen.NATIVE_VENDORS)
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DatabaseProvider.provideSession(
                app, tracker,
                MapperFactory.createSecondaryMapper(filtersApi, FiltersExtendedMapper()),
                MapperFactory.createPrimaryMapper(searchApi, FiltersCitiesMapper()),
                SectionFactory.createItem(),
                MapperFactory.createTertiaryMapper(searchApi, VendorsByNameMapper())
            ) as T
        }
        fragment.viewModel = ScreenProvider.provideScreenModel(factory, fragment)
        fragment.sharedViewModel = DataSourceProvider.provideDataSource(fragment)
    }

    class Factory @Inject constructor() : AndroidInjector.Factory<VendorFiltersFragment> {
        override fun create(instance: VendorFiltersFragment): AndroidInjector<VendorFiltersFragment> = VendorFiltersFragmentInjector()
    }
}

/** The vendors part's fragment injectors, for MainApplication's Dagger component. */
@Module
abstract class FiltersInjectorsModule {
    @Binds @IntoMap @ClassKey(VendorFiltersFragment::class)
    abstract fun vendorFilters(factory: VendorFiltersFragmentInjector.Factory): AndroidInjector.Factory<*>
}

/** The same injectors by fragment class, for a host that dispatches without Dagger. */
object FiltersInjectors {
    /** Injects a vendors fragment; false for any other fragment. */
    fun inject(fragment: Fragment): Boolean {
        if (fragment !is VendorFiltersFragment) return false
        VendorFiltersFragmentInjector().inject(fragment)
        return true
    }
}
