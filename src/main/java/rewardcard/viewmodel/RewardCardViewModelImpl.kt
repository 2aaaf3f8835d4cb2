package rewardcard.viewmodel

import androidx.lifecycle.ViewModel
import n.a.e.c.contest.data.ContestRepository
import n.a.e.c.contest.ContestEntity
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import d.r.o_2

data class RewardCardViewModelImpl(private val contestUseCase: ContestRepository) : ViewModel(), RewardCardViewModel {

  override fun get() {
    // On success the entity goes to cardEvents before state turns Idle; on failure no entity is
    // sent, only an Alert without arguments.
    contestUseCase.load().subscribe({ contestEntity ->
      cardEvents.j(SingleEvent(contestEntity))
      state.j(SingleEvent(ViewState.Idle))
    }, {
      state.j(SingleEvent(ViewState.Alert(null, null)))
    })
  }

  override val cardEvents: o_2<SingleEvent<ContestEntity>> by lazy { o_2<SingleEvent<ContestEntity>>() }
  override val state: o_2<SingleEvent<ViewState>> by lazy {
    o_2<SingleEvent<ViewState>>().apply {
      // Created on first access, with Loading passed to m once.
      m(SingleEvent(ViewState.Loading))
    }
  }
}
