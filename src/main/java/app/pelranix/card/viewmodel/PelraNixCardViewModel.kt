package app.pelranix.card.viewmodel

import app.cards.select.state.CardViewModel
import app.ui.base.SingleEvent
import d.r.o_2
import homescreen.recommended.RecommendedVendorEntity
import homescreen.recommended.RecommendedVendorItemEntity

interface PelraNixCardViewModel : CardViewModel<RecommendedVendorEntity> {
    val vendors: o_2<SingleEvent<List<RecommendedVendorItemEntity>>>
    /**
     * Results arrive in vendors, not cardEvents; get() loads the card itself.
     */
    fun selectThumb(thumbId: String, categoryId: String)
    fun get()
}
