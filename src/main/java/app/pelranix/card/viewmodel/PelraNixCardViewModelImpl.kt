package app.pelranix.card.viewmodel

import androidx.lifecycle.ViewModel
import app.ui.base.SingleEvent
import app.ui.base.ViewState2
import d.r.o_2
import homescreen.recommended.RecommendedVendorEntity
import homescreen.recommended.RecommendedVendorItemEntity
import n.a.e.c.i0.recommended.RecommendedRepository

internal data class PelraNixCardViewModelImpl(
    private val getUseCase: RecommendedRepository
) : ViewModel(),
    PelraNixCardViewModel {
    /**
     * Starts with a Loading event so the card shows loading until the first result or failure
     * arrives.
     */
    private val stateLiveData by lazy {
        o_2<SingleEvent<ViewState2>>().apply {
            m(SingleEvent(ViewState2.Loading))
        }
    }
    private val cardLiveData by lazy { o_2<SingleEvent<RecommendedVendorEntity>>() }
    private val vendorsLiveData by lazy { o_2<SingleEvent<List<RecommendedVendorItemEntity>>>() }

    override val cardEvents: o_2<SingleEvent<RecommendedVendorEntity>>
        get() = cardLiveData

    override val state: o_2<SingleEvent<ViewState2>>
        get() = stateLiveData

    override val vendors: o_2<SingleEvent<List<RecommendedVendorItemEntity>>>
        get() = vendorsLiveData

    /**
     * On failure only state changes to Alert2, and nothing is posted to vendors.
     */
    override fun selectThumb(thumbId: String, categoryId: String) {
        getUseCase.fetchRecommended(thumbId, categoryId)
            .r(
                { event ->
                    vendors.j(SingleEvent(event.items))
                    // Idle goes out after the vendor list, so the list is posted before the card
                    // leaves Loading.
                    state.j(SingleEvent(ViewState2.Idle))
                },
                { state.j(SingleEvent(ViewState2.Alert2(null, null))) })
    }

    override fun get() {
        getUseCase.load().r(
            { cardEvents.j(SingleEvent(it)); state.j(SingleEvent(ViewState2.Idle)) },
            { state.j(SingleEvent(ViewState2.Alert2(null, null))) })
    }
}
