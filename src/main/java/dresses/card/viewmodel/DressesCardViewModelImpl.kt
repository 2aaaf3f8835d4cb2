/*
 * Loads a dresses entity from the repository and exposes it to the card UI as one-shot LiveData
 * events. get subscribes to the repository load, and each subscription joins a composite that
 * onCleared clears, cancelling work still in flight.
 */
package dresses.card.viewmodel

import app.dresses.model.DressesEntity
import app.dresses.repository.DressesRepository
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

internal data class DressesCardViewModelImpl(
    private val useCase: DressesRepository
) : ViewModel(), DressesCardViewModel {

    private val dresses by lazy { MutableLiveData<SingleEvent<DressesEntity>>() }

    private val disposables = CompositeDisposable()

    override val cardEvents: MutableLiveData<SingleEvent<DressesEntity>>
        get() = dresses

    /**
     * Assigned with value rather than postValue, so Loading is already present when state is first
     * read.
     */
    override val state by lazy {
        MutableLiveData<SingleEvent<ViewState>>().apply {
            value = SingleEvent(ViewState.Loading)
        }
    }

    // Publishes the loaded card and an idle state, or an alert state on failure.
    override fun get() {
        disposables.add(useCase.load().subscribe(
            Consumer {
                // postValue lets these callbacks run on whatever thread the repository emits on.
                cardEvents.postValue(SingleEvent(it))
                state.postValue(SingleEvent(ViewState.Idle))
            },
            Consumer {
                state.postValue(SingleEvent(ViewState.Alert(null, null)))
            }
        ))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
