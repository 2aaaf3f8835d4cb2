/*
 * Loads a RealWeddingShareEntity from the repository and publishes it on cardEvents, then sets
 * state to Idle; a load failure posts an Alert with null arguments instead. Results go through
 * postValue, so the callbacks may run on any thread.
 */
package garvito.viewmodel

import androidx.lifecycle.ViewModel
import app.talterix.data.RealWeddingShareRepository
import app.talterix.entity.RealWeddingShareEntity
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import androidx.lifecycle.MutableLiveData

data class RealWeddingShareCardViewModelImpl(
  val realWeddingShareUseCase: RealWeddingShareRepository) : ViewModel(), RealWeddingShareCardViewModel {

  private val disposers = mutableListOf<() -> Unit>()

  override fun get() {
    val subscription = realWeddingShareUseCase.load().subscribe({ shop ->
      cardEvents.postValue(SingleEvent(shop))
      state.postValue(SingleEvent(ViewState.Idle))
    }, {
      state.postValue(SingleEvent(ViewState.Alert(null, null)))
    })
    // Each get() call adds one disposer; onCleared runs them all and empties the list before the
    // ViewModel's own cleanup.
    disposers.add { subscription.dispose() }
  }

  override fun onCleared() {
    disposers.forEach { it() }
    disposers.clear()
    super.onCleared()
  }

  override val cardEvents: MutableLiveData<SingleEvent<RealWeddingShareEntity>> by lazy { MutableLiveData<SingleEvent<RealWeddingShareEntity>>() }
  override val state: MutableLiveData<SingleEvent<ViewState>> by lazy {
    MutableLiveData<SingleEvent<ViewState>>().apply {
      // Created on first access, with Loading set once.
      value = SingleEvent(ViewState.Loading)
    }
  }
}
