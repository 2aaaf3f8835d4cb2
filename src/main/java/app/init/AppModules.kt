/*
 * Registers a Koin module in which each adapter request builds a new instance, and the view model
 * is built from a caller-supplied list and can also be resolved as SearcherViewModel.
 */
package app.init

import app.ui.toolbar.SelectorAdapter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import searcher.adapter.SearcherAdapter
import searcher.viewmodel.SearcherItems
import searcher.viewmodel.SearcherViewModel

val module = module {
    factory { SearcherAdapter() }
    viewModel { (items: List<Any>) -> SearcherItems(items) } bind SearcherViewModel::class

    factory { SelectorAdapter() }
}
