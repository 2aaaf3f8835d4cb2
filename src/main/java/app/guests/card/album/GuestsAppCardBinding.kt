package app.guests.card.album

import app.guests.model.GuestsAppEntity

fun GuestsAppAlbumViewHolder.bind(
    card: GuestsAppEntity,
    hideEmpty: Boolean,
    action: () -> Unit
) {
    setTitle(card.title)
    setSubtitle(card.subtitle)
    setButtonTitle(card.linkTitle)
    setButtonAction(action)
    // showAlternateText picks retinaImageUrl over originalImageUrl.
    setDescription(if (showAlternateText) card.retinaImageUrl else card.originalImageUrl)
    val hasItems = card.items.isNotEmpty()
    // The empty layout gives way to the album only when hiding it is allowed and there are items
    setEmptyVisibility(!(hideEmpty && hasItems))
    // With hideEmpty false and items present, the album is filled but stays hidden behind the
    // empty layout. With no items, the album keeps its earlier contents.
    if (hasItems) {
        setAlbumItems(card.items)
        refreshAlbum()
    }
}
