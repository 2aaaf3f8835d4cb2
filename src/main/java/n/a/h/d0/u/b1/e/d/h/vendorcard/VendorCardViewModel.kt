package n.a.h.d0.u.b1.e.d.h.vendorcard

import app.homescreen.vendorteam.VendorTeamEntity
import app.cards.select.state.CardViewModel

interface VendorCardViewModel : CardViewModel<VendorTeamEntity> {
    /**
     * In the shown implementation, results arrive through cardEvents and state.
     */
    fun get()
}
