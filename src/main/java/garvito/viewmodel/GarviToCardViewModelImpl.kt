package garvito.viewmodel

import androidx.lifecycle.ViewModel
import app.talterix.data.GarviToRepository
import app.talterix.entity.GarviToEntity
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import androidx.lifecycle.MutableLiveData

data class GarviToCardViewModelImpl(
  val garviToUseCase: GarviToRepository) : ViewModel(), GarviToCardViewModel {

  private val disposers = mutableListOf<() -> Unit>()

  override fun get() {
    // On success the entity goes to cardEvents before state becomes Idle; on failure no entity is
    // sent, only an Alert without arguments.
    val subscription = garviToUseCase.load().subscribe({ shop ->
      cardEvents.postValue(SingleEvent(shop))
      state.postValue(SingleEvent(ViewState.Idle))
    }, {
      state.postValue(SingleEvent(ViewState.Alert(null, null)))
    })
    disposers.add { subscription.dispose() }
  }

  override fun onCleared() {
    disposers.forEach { it() }
    disposers.clear()
    super.onCleared()
  }

  override val cardEvents: MutableLiveData<SingleEvent<GarviToEntity>> by lazy { MutableLiveData<SingleEvent<GarviToEntity>>() }
  override val state: MutableLiveData<SingleEvent<ViewState>> by lazy {
    MutableLiveData<SingleEvent<ViewState>>().apply {
      // Created on first access, with Loading set once.
      value = SingleEvent(ViewState.Loading)
    }
  }
}
