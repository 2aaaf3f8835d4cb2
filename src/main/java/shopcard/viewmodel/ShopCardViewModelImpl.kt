/*
 * Loads a shop entity when get is called and reports it through two LiveData streams. The entity
 * goes to cardEvents, and the view state starts as Loading, then turns Idle or Alert. Each
 * subscription's dispose step is kept and run when the view model is cleared.
 */
package shopcard.viewmodel

import app.shop.data.ShopRepository
import app.shop.entity.ShopEntity
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal data class ShopCardViewModelImpl constructor(
    val shopUseCase: ShopRepository
) : ViewModel(), ShopCardViewModel {

    /**
     * Returns the same object as resultLiveData.
     */
    override val cardEvents: MutableLiveData<SingleEvent<ShopEntity>>
        get() = resultLiveData

    private val resultLiveData: MutableLiveData<SingleEvent<ShopEntity>> by lazy {
        MutableLiveData<SingleEvent<ShopEntity>>()
    }

    private val stateLiveData: MutableLiveData<SingleEvent<ViewState>> by lazy {
        MutableLiveData<SingleEvent<ViewState>>()
            .apply { value = SingleEvent(ViewState.Loading) }
    }

    override val state: MutableLiveData<SingleEvent<ViewState>>
        get() = stateLiveData

    private val disposers = mutableListOf<() -> Unit>()

    override fun get() {
        // Each call starts a new subscription without cancelling earlier ones.
        val subscription = shopUseCase.load()
            .subscribe(
                /*onSuccess*/ { shopEntity ->
                    cardEvents.postValue(SingleEvent(shopEntity))
                    // The entity is posted before the state turns Idle.
                    state.postValue(SingleEvent(ViewState.Idle))
                },
                /*onError*/ {
                    state.postValue(SingleEvent(ViewState.Alert(null, null)))
                }
            )
        disposers.add { subscription.dispose() }
    }

    override fun onCleared() {
        disposers.forEach { it() }
        // Clearing the list keeps the disposers from running twice.
        disposers.clear()
        super.onCleared()
    }

}
