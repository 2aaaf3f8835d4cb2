package app.filters.browser

import androidx.lifecycle.LifecycleOwner
import app.common.state.ObservableList
import app.screen.page.VendorFiltersViewModel
import app.styles.BR
import app.styles.LayoutIds
import app.swipe.adapter.BindingAdapter
import app.swipe.adapter.BindingAdapter.BindingViewHolder
import net.wellavik.data.network.models.vendors.ProvidersVendor

class VendorBrowserAdapter(
        items: ObservableList<ProvidersVendor>,
        owner: LifecycleOwner,
        private val viewModel: VendorFiltersViewModel) : BindingAdapter<BindingViewHolder>(items) {

    /**
     * Every position uses the same row layout.
     */
    override fun getLayoutId(position: Int): Int {
        return LayoutIds.item_vendor_browser
    }

    /**
     * Each row binds its vendor as `item` and the shared view model as `viewModel`, so the row
     * layout's variables must use those names.
     */
    override fun getBindings(position: Int): Map<Int, Any?> {
        return mapOf(
                BR.item to items[position],
                BR.viewModel to viewModel
        )
    }
}
