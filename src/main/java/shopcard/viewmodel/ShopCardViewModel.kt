/*
 * Shop card view model contract that adds a call to start loading.
 */
package shopcard.viewmodel

import app.cards.select.state.CardViewModel
import app.shop.entity.ShopEntity

interface ShopCardViewModel : CardViewModel<ShopEntity> {

    fun get()
}
