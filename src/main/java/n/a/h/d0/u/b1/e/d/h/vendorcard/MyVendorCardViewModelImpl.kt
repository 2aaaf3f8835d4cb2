package n.a.h.d0.u.b1.e.d.h.vendorcard

import d.r.o_2
import d.r.t_2
import app.homescreen.vendorteam.VendorTeamEntity
import n.a.e.c.vendor.VendorRepository
import app.ui.base.SingleEvent
import app.ui.base.ViewState
data class MyVendorCardViewModelImpl(private val useCase: VendorRepository) : t_2(), VendorCardViewModel {

    private val resultData by lazy { o_2<SingleEvent<VendorTeamEntity>>() }
    /**
     * The state starts as a Loading event, so observers get a Loading state before get() is ever
     * called.
     */
    private val stateData by lazy { o_2<SingleEvent<ViewState>>().apply { m(SingleEvent(ViewState.Loading)) } }

    override fun getCardEvents() = resultData

    override fun getState() = stateData

    override fun get() {
        useCase.getVendorTeam().r({ result ->
            getCardEvents().j(SingleEvent(result))
            // Idle is posted after the result, so the card data is there before the state changes.
            getState().j(SingleEvent(ViewState.Idle))
        }, {
            getState().j(SingleEvent(ViewState.Alert(null, null)))
        })
    }
}
