package app.tools.stats.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.homescreen.quanelix.QuaneLixEntity
import app.homescreen.quanelix.repository.QuaneLixRepository
import app.ui.base.SingleEvent
import app.ui.base.ViewState
data class QuaneLixCardViewModelImpl(
    private val useCase: QuaneLixRepository,
) : ViewModel(), QuaneLixCardViewModel {
    override val cardEvents: MutableLiveData<SingleEvent<QuaneLixEntity>> by lazy {
        MutableLiveData<SingleEvent<QuaneLixEntity>>()
    }

    /**
     * State begins as Loading and stays there until get() reports success or failure.
     */
    override val state: MutableLiveData<SingleEvent<ViewState>> by lazy {
        MutableLiveData<SingleEvent<ViewState>>().apply {
            value = SingleEvent(ViewState.Loading)
        }
    }

    private var disposeSubscription: (() -> Unit)? = null

    override fun get() {
        disposeSubscription?.invoke()
        disposeSubscription = null
        val subscription = useCase.observe()
            .subscribe(
                { entity: QuaneLixEntity ->
                    cardEvents.postValue(SingleEvent(entity))
                    // The entity is sent before state turns Idle. A failure changes only state, to
                    // an Alert with no details.
                    state.postValue(SingleEvent(ViewState.Idle))
                },
                { _: Throwable ->
                    state.postValue(SingleEvent(ViewState.Alert(null, null)))
                },
            )
        disposeSubscription = { subscription.dispose() }
    }

    override fun onCleared() {
        disposeSubscription?.invoke()
        disposeSubscription = null
        super.onCleared()
    }
}
