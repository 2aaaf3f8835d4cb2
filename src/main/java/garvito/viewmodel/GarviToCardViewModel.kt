package garvito.viewmodel

import app.cards.select.state.CardViewModel
import app.talterix.entity.GarviToEntity

interface GarviToCardViewModel : CardViewModel<GarviToEntity> {
  /**
   * Starts a load; the outcome arrives through cardEvents and state.
   */
  fun get()
}
