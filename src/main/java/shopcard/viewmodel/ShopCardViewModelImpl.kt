package shopcard.viewmodel

import app.shop.data.ShopRepository
import app.shop.entity.ShopEntity
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import d.r.o_2
import d.r.t_2

internal data class ShopCardViewModelImpl constructor(
    val shopUseCase: ShopRepository
) : t_2(), ShopCardViewModel {

    override val cardEvents: o_2<SingleEvent<ShopEntity?>>
        get() = resultLiveData

    private val resultLiveData: o_2<SingleEvent<ShopEntity?>> by lazy {
        o_2<SingleEvent<ShopEntity?>>()
    }

    private val stateLiveData: o_2<SingleEvent<ViewState>> by lazy {
        o_2<SingleEvent<ViewState>>()
            .apply { m(SingleEvent(ViewState.Loading)) }
    }

    override val state: o_2<SingleEvent<ViewState>>
        get() = stateLiveData

    override fun get() {
        // Each call starts a new subscription, and every call's results reach the same cardEvents
        // and state.
        shopUseCase.getShop()
            .subscribe(
                /*onSuccess*/ { shopEntity ->
                    cardEvents.j(SingleEvent(shopEntity))
                    // Idle comes after the shop entity is passed, so state changes only once the
                    // data is handed on.
                    state.j(SingleEvent(ViewState.Idle))
                },
                /*onError*/ {
                    // Any error gives an Alert with both arguments null, and cardEvents receives
                    // nothing.
                    state.j(SingleEvent(ViewState.Alert(null, null)))
                }
            )
    }

}
