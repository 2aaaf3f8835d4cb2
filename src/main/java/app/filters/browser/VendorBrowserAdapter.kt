/*
 * Binds each vendor in an observable list to the item_vendor_browser row layout. Every row gets
 * the vendor and the same filters view model as data-binding variables, so all rows send their
 * actions to one view model.
 */
package app.filters.browser

import androidx.lifecycle.LifecycleOwner
import app.common.state.ObservableList
import app.screen.page.VendorFiltersViewModel
import app.styles.BR
import app.swipe.adapter.BaseRecyclerAdapter
import br.com.casamentos.launcher.R
import net.wellavik.data.network.models.vendors.ProvidersVendor

class VendorBrowserAdapter(
        items: ObservableList<ProvidersVendor>,
        owner: LifecycleOwner,
        private val viewModel: VendorFiltersViewModel) : BaseRecyclerAdapter<BaseRecyclerAdapter.BindingViewHolder>(items) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_vendor_browser
    }

    override fun getBindings(position: Int): Map<Int, Any?> {
        return mapOf(
                BR.item to getItems()[position],
                BR.viewModel to viewModel
        )
    }
}
