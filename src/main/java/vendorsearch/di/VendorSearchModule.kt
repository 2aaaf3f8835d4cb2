/*
 * Registers with Koin a presenter scoped as a view model and bound to VendorSearchContract, plus
 * an adapter factory.
 */
package vendorsearch.di

import vendorsearch.adapter.VendorSearchAdapter
import vendorsearch.contract.VendorSearchContract
import vendorsearch.contract.VendorSearchPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val defaultModule: Module = module {
    // The Boolean is a parameter the caller supplies at injection time, and both get() calls
    // resolve from the container.
    viewModel { (flag: Boolean) ->
        VendorSearchPresenter(
            flag,
            get(),
            get()
        )
    } bind VendorSearchContract::class

    // Builds a fresh adapter for each injection, taking both strings from the caller in this
    // order.
    factory { (notFoundText: String, notFoundButtonText: String) ->
        VendorSearchAdapter(
            notFoundText,
            notFoundButtonText
        )
    } bind VendorSearchAdapter::class
}
