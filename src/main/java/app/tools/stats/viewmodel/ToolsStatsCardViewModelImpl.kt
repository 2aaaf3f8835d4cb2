/*
 * Loads tool stats through the repository's observe stream each time get() is called, posting the
 * entity as a one-shot event on cardEvents and the outcome on state. get() disposes any earlier
 * subscription before subscribing again, and onCleared disposes the last one, so the view model
 * holds at most one subscription at a time.
 */
package app.tools.stats.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.homescreen.quanelix.ToolsStatsEntity
import app.homescreen.quanelix.repository.ToolsStatsRepository
import app.ui.base.SingleEvent
import app.ui.base.ViewState
data class ToolsStatsCardViewModelImpl(
    private val useCase: ToolsStatsRepository,
) : ViewModel(), ToolsStatsCardViewModel {
    override val cardEvents: MutableLiveData<SingleEvent<ToolsStatsEntity>> by lazy {
        MutableLiveData<SingleEvent<ToolsStatsEntity>>()
    }

    /**
     * State begins as Loading and stays there until get() reports success or failure.
     */
    override val state: MutableLiveData<SingleEvent<ViewState>> by lazy {
        MutableLiveData<SingleEvent<ViewState>>().apply {
            value = SingleEvent(ViewState.Loading)
        }
    }

    /**
     * The dispose call of the current subscription; null before the first get() and after
     * onCleared.
     */
    private var disposeSubscription: (() -> Unit)? = null

    override fun get() {
        // Cancels the previous request first, so an older result cannot post after a newer one.
        disposeSubscription?.invoke()
        disposeSubscription = null
        // postValue is used in both callbacks because the emitting thread is not fixed here;
        // LiveData hands the values to observers on the main thread.
        val subscription = useCase.observe()
            .subscribe(
                { entity: ToolsStatsEntity ->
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
