/*
 * Feeds vendor search results to a RecyclerView. Every row except the last binds an item together
 * with the listener. The last position renders a footer bound only to the listener, which also
 * offers onLoadMore.
 */
package app.homescreen.vendorsearch.ui


import app.styles.R
import app.common.state.ObservableList
import app.styles.BR
import app.swipe.adapter.BaseRecyclerAdapter
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchItemEntity

class VendorSearchAdapter(items: ObservableList<VendorSearchItemEntity>,
                          val handler: VendorSearchListener) : BaseRecyclerAdapter<BaseRecyclerAdapter.BindingViewHolder>(items) {

    interface VendorSearchListener {

        fun onItemClick(item: VendorSearchItemEntity)

        fun onLoadMore()
    }

    override fun getLayoutId(position: Int): Int {
        return if (position == (itemCount - 1)) R.layout.item_vendor_search_footer else R.layout.item_vendor_search
    }

    override fun getBindings(position: Int): Map<Int, Any?> {
        return if (position == (itemCount - 1)) {
            mapOf(BR.handler to handler)
        } else {
            // Only positions below itemCount - 1 reach this branch. With itemCount 5, positions 0
            // to 3 read items and position 4 is the footer.
            val item = getItems()[position] as VendorSearchItemEntity
            mapOf(BR.item to item, BR.handler to handler)
        }
    }
}
