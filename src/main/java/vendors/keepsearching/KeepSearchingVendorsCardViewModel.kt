/*
 * Extends the card view model contract for searched-vendor data with a loader, a vendor selection
 * by thumb and category id, and a one-shot stream of vendor items.
 */
package vendors.keepsearching

import app.cards.select.state.CardViewModel
import app.ui.base.SingleEvent
import androidx.lifecycle.MutableLiveData
import n.a.e.c.searchvendor.SearchedVendorEntity
import n.a.e.c.searchvendor.SearchedVendorItemEntity

interface KeepSearchingVendorsCardViewModel : CardViewModel<SearchedVendorEntity> {
    fun selectVendor(thumbId : String, categoryId : String)
    val vendors : MutableLiveData<SingleEvent<List<SearchedVendorItemEntity>>>
    fun get()
}
