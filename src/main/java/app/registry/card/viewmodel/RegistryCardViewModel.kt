/*
 * Declares a registry card view model whose get() starts loading the card.
 */
package app.registry.card.viewmodel

import app.cards.select.state.CardViewModel
import app.core.domain.homescreen.registry.RegistryEntity

interface RegistryCardViewModel : CardViewModel<RegistryEntity> {
    fun get()
}
