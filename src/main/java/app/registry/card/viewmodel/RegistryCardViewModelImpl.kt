/*
 * Loads the registry card from the repository and publishes the entity and view state as single
 * events through LiveData. Only the latest load is kept: each get() disposes the previous
 * subscription before starting a new one, and onCleared disposes the last one.
 */
package app.registry.card.viewmodel

import androidx.lifecycle.ViewModel
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import androidx.lifecycle.MutableLiveData
import app.core.domain.homescreen.registry.RegistryEntity
import app.core.domain.homescreen.registry.repository.RegistryRepository

internal data class RegistryCardViewModelImpl(private val registryUseCase: RegistryRepository) : ViewModel(),
    RegistryCardViewModel {
    private val cardLiveData by lazy { MutableLiveData<SingleEvent<RegistryEntity>>() }
    /**
     * Holds Loading from first access until get() reports Idle or Alert.
     */
    private val stateLiveData by lazy {
        MutableLiveData<SingleEvent<ViewState>>().apply {
            value = SingleEvent(ViewState.Loading)
        }
    }

    override val cardEvents: MutableLiveData<SingleEvent<RegistryEntity>>
        get() = cardLiveData

    override val state: MutableLiveData<SingleEvent<ViewState>>
        get() = stateLiveData

    private var cancelLoad: (() -> Unit)? = null

    override fun get() {
        // Disposing first stops a slower earlier load from posting over the result of a newer one.
        cancelLoad?.invoke()
        val disposable = registryUseCase.load()
            .subscribe({
                cardEvents.postValue(SingleEvent(it))
                state.postValue(SingleEvent(ViewState.Idle))
            }, {
                // An error leaves cardEvents untouched and posts an Alert with both fields null.
                state.postValue(SingleEvent(ViewState.Alert(null, null)))
            })
        cancelLoad = { disposable.dispose() }
    }

    override fun onCleared() {
        cancelLoad?.invoke()
        // Nulling the field makes a second cleanup do nothing.
        cancelLoad = null
        super.onCleared()
    }
}
