/*
 * View model that loads the checklist card and completes single items through two use cases. It
 * posts the results as one-shot events on LiveData. A successful item update posts the item and
 * then calls get, so the card is fetched again. Every subscription is kept as a dispose closure
 * and disposed when the view model is cleared.
 */
package net.wellavik.checklist.card.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import checklist.entity.ChecklistEntity
import checklist.entity.ChecklistItemEntity
import checklist.usecase.get.GetCheckListUseCase
import checklist.usecase.update.UpdateCheckListUseCase
import app.ui.base.SingleEvent
import app.ui.base.ViewState
data class CheckListCardViewModelImpl(
    private val getUseCase: GetCheckListUseCase,
    private val updateUseCase: UpdateCheckListUseCase
) : ViewModel(), CheckListCardViewModel {
    /**
     * Receives one event per updateItem call, on both success and failure.
     */
    override val itemsState by lazy { MutableLiveData<SingleEvent<ChecklistItemEntity>>() }

    /**
     * Every access is synchronized on the list itself. Entries are removed only in onCleared, so
     * the list grows by one with each load or update.
     */
    private val disposers = mutableListOf<() -> Unit>()
    /**
     * This is a Lazy object rather than a delegate, which is why the state getter reads .value.
     * The first reader sees Loading before any load has finished.
     */
    private val stateLiveData = lazy {
        MutableLiveData<SingleEvent<ViewState>>().apply {
            value = SingleEvent(ViewState.Loading)
        }
    }

    private val cardLiveData by lazy { MutableLiveData<SingleEvent<ChecklistEntity>>() }

    override val cardEvents: MutableLiveData<SingleEvent<ChecklistEntity>>
        get() = cardLiveData

    override val state: MutableLiveData<SingleEvent<ViewState>>
        get() = stateLiveData.value

    /**
     * On success the returned item is posted marked completed, and the card loads again with the
     * server's new counts. On failure the original item is posted with isCompleted false.
     */
    override fun updateItem(item: ChecklistItemEntity) {
        val disposable = updateUseCase.updateTask(item.id).subscribe(
            {
                // The success branch marks the item returned by the use case. The failure branch
                // below changes the caller's own item instead.
                it.completed = true
                itemsState.postValue(SingleEvent(it))
                get()
            },
            {
                item.completed = false
                itemsState.postValue(SingleEvent(item))
            }
        )
        synchronized(disposers) { disposers.add { disposable.dispose() } }
    }

    override fun get() {
        val disposable = getUseCase.load().subscribe(
            {
                cardEvents.postValue(SingleEvent(it))
                // The card is posted before Idle, so observers of state can expect cardEvents to
                // hold the new card. postValue makes both safe to call from a background thread.
                state.postValue(SingleEvent(ViewState.Idle))
            },
            {
                // A failed load posts an Alert with both arguments null and posts no card event.
                state.postValue(SingleEvent(ViewState.Alert(null, null)))
            }
        )
        synchronized(disposers) { disposers.add { disposable.dispose() } }
    }

    /**
     * All subscriptions are disposed under the lock before super.onCleared, so no callback can
     * post after the view model is cleared.
     */
    override fun onCleared() {
        synchronized(disposers) {
            disposers.forEach { it() }
            disposers.clear()
        }
        super.onCleared()
    }
}
