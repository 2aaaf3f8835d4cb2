/*
 * Maps a DressesEntity onto the card's view holder. It installs the callbacks, sets texts and
 * visibility, replaces the carousel items and pads them with placeholders, and finishes with one
 * refresh.
 */
package app.cards.select.state.dresses.holder

import app.dresses.model.DressItemEntity
import app.dresses.model.DressesEntity
import kotlin.math.max

fun DressesCardViewHolder.bindItems(items: List<DressItemEntity>, emptyItemUrl: String, showAllButton: Boolean) {
    setItems(items)

    // With 2 items the padding is 2, giving 4 entries. With 6 items, max(1, -2) gives 1, so there
    // are 7 entries.
    if (showAllButton) {
        // fill the carousel up to four entries, always adding at least one placeholder
        val padding = max(1, 4 - items.size)
        (0 until padding).forEach {
            addEmptyItem(emptyItemUrl)
        }
    }
}

fun DressesCardViewHolder.bindCard(card: DressesEntity, action: () -> Unit, browserAction: () -> Unit, itemAction: (String) -> Unit) {
    onAllClick = action
    onBrowserClick = browserAction
    setItemClickListener(itemAction)
    setTitleText(card.title)
    setCounterText(if (card.numOfFavoriteDresses > 0) card.numOfFavoriteDresses.toString() else null)
    setAllButtonVisible(card.numOfFavoriteDresses > 0)
    setAllText(card.dressesLinkText)
    setBrowserText(card.buttonTitle)
    setAdapterTitle(card.addLinkTitle)
    bindItems(card.dressItems, card.addLinkUrl, card.numOfFavoriteDresses > 0)
    // This is needed because bindItems changes the adapter's list without notifying it.
    refresh()
}
