/*
 * Loads a ContestEntity from ContestRepository and publishes the outcome through two LiveData
 * streams: the entity on cardEvents and Idle on state after success, or Alert on state after
 * failure. Disposal of each subscription waits until onCleared.
 */
package rewardcard.viewmodel

import androidx.lifecycle.ViewModel
import n.a.e.c.contest.data.ContestRepository
import n.a.e.c.contest.ContestEntity
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import androidx.lifecycle.MutableLiveData

data class RewardCardViewModelImpl(private val contestUseCase: ContestRepository) : ViewModel(), RewardCardViewModel {

  private val disposers = mutableListOf<() -> Unit>()

  override fun get() {
    val subscription = contestUseCase.load().subscribe({ contestEntity ->
      cardEvents.postValue(SingleEvent(contestEntity))
      state.postValue(SingleEvent(ViewState.Idle))
    }, {
      state.postValue(SingleEvent(ViewState.Alert(null, null)))
    })
    // Every get() call appends one more disposer, so each subscription made stays alive until
    // onCleared runs the disposers and clears the list.
    disposers.add { subscription.dispose() }
  }

  override fun onCleared() {
    disposers.forEach { it() }
    disposers.clear()
    super.onCleared()
  }

  override val cardEvents: MutableLiveData<SingleEvent<ContestEntity>> by lazy { MutableLiveData<SingleEvent<ContestEntity>>() }
  override val state: MutableLiveData<SingleEvent<ViewState>> by lazy {
    MutableLiveData<SingleEvent<ViewState>>().apply {
      // Created on first access, with Loading set once.
      value = SingleEvent(ViewState.Loading)
    }
  }
}
