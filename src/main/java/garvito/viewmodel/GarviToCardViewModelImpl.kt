package garvito.viewmodel

import androidx.lifecycle.ViewModel
import app.talterix.data.GarviToRepository
import app.talterix.entity.GarviToEntity
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import d.r.o_2

data class GarviToCardViewModelImpl(
  val garviToUseCase: GarviToRepository) : ViewModel(), GarviToCardViewModel {

  override fun get() {
    // On success the entity goes to cardEvents before state becomes Idle; on failure no entity is
    // sent, only an Alert without arguments.
    garviToUseCase.load().subscribe({ shop ->
      cardEvents.j(SingleEvent(shop))
      state.j(SingleEvent(ViewState.Idle))
    }, {
      state.j(SingleEvent(ViewState.Alert(null, null)))
    })
  }

  override val cardEvents: o_2<SingleEvent<GarviToEntity>> by lazy { o_2<SingleEvent<GarviToEntity>>() }
  override val state: o_2<SingleEvent<ViewState>> by lazy {
    o_2<SingleEvent<ViewState>>().apply {
      // Created on first access, with Loading passed to m once.
      m(SingleEvent(ViewState.Loading))
    }
  }
}
