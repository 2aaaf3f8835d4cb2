/*
 * Card view model for RealWeddingShareEntity cards, with get() starting the load.
 */
package garvito.viewmodel

import app.cards.select.state.CardViewModel
import app.talterix.entity.RealWeddingShareEntity

interface RealWeddingShareCardViewModel : CardViewModel<RealWeddingShareEntity> {
  fun get()
}
