/*
 * Declares a card view model for recommended vendors that adds a vendors event stream, a thumb
 * selection that fills it, and a load call.
 */
package app.pelranix.card.viewmodel

import app.cards.select.state.CardViewModel
import app.ui.base.SingleEvent
import androidx.lifecycle.MutableLiveData
import homescreen.recommended.RecommendedVendorEntity
import homescreen.recommended.RecommendedVendorItemEntity

interface RecommendedVendorsCardViewModel : CardViewModel<RecommendedVendorEntity> {
    val vendors: MutableLiveData<SingleEvent<List<RecommendedVendorItemEntity>>>
    fun selectThumb(thumbId: String, categoryId: String)
    fun get()
}
