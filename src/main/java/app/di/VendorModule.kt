package app.di

import app.net.convert.Availability
import app.vendor.remote.RemoteVendorDataSource
import app.vendor.remote.RemoteVendorDataSourceImpl
import app.vendor.repository.VendorRepositoryImpl
import org.koin.dsl.bind
import org.koin.dsl.module
import net.talrolor.core.vendor.domain.categories.VendorCategoryProvider
import net.talrolor.core.vendor.domain.categories.VendorCategorySource
import vendor.data.VendorDataSource
import vendor.data.VendorDataSourceImpl
import vendor.domain.VendorRepository
import net.talrolor.core.vendor.domain.search.VendorSearchProvider
import net.talrolor.core.vendor.domain.search.VendorSearchSource

/**
 * Each data source is built fresh on every injection, but all of them share the one repository and
 * remote source declared as single below.
 */
internal fun vendorModule(
    coreApiUrl: String,
    toolsApiUrl: String,
    networkManager: Availability
) = module {
    factory {
        VendorCategoryProvider(repository = get<VendorRepository>())
    } bind VendorCategorySource::class

    factory {
        VendorDataSourceImpl(repository = get<VendorRepository>())
    } bind VendorDataSource::class

    factory {
        VendorSearchProvider(get<VendorRepository>())
    } bind VendorSearchSource::class

    single {
        VendorRepositoryImpl(remoteDataSource = get<RemoteVendorDataSource>())
    } bind VendorRepository::class

    // The first argument is resolved from the Koin graph by type, while the URLs and network
    // availability come from this module's parameters.
    single {
        RemoteVendorDataSourceImpl(
            get(),
            coreApiUrl,
            toolsApiUrl,
            networkManager
        )
    } bind RemoteVendorDataSource::class
}
