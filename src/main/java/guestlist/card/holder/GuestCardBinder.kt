/*
 * Fills a guest card view holder from a guest list entity in one pass. It first sets the header
 * fields. Then, for each of four statuses, it looks up the matching item and shows that section
 * only when one exists, copying its title and counter.
 */
package guestlist.card.holder

import app.guestlist.model.GuestListEntity
import app.guestlist.model.GuestListStatus
import app.main.domain.cards.guestlist.findItem

internal fun GuestCardViewHolder.bind(card: GuestListEntity, action: () -> Unit) {
    setAction(action)
    setActionText(card.linkTitle)
    // Compact holders get the retina URL, others the original one.
    setImageUrl(if (isCompact()) card.retinaImageUrl else card.originalImageUrl)
    setTitle(card.title)
    setDescription(card.description)
    // Reads back the URL just chosen, so a null or empty URL hides the image.
    setImageVisible(getImageUrl().isNullOrEmpty().not())
    setGridMenuVisible(card.items.isNotEmpty())

    // A section is shown only when findItem returns an item; its counter is turned into text, so
    // 12 becomes "12".
    setGuestsContainerVisible(card.findItem(GuestListStatus.GUESTS) != null)
    card.findItem(GuestListStatus.GUESTS)?.apply {
        setGuestsTitle(title)
        setGuestsCounter("$counter")
    }

    setAttendingVisible(card.findItem(GuestListStatus.ATTENDING) != null)
    card.findItem(GuestListStatus.ATTENDING)?.apply {
        setAttendingTitle(title)
        setAttendingCounter("$counter")
    }

    setPendingVisible(card.findItem(GuestListStatus.PENDING) != null)
    card.findItem(GuestListStatus.PENDING)?.apply {
        setPendingTitle(title)
        setPendingCounter("$counter")
    }

    setSeatedVisible(card.findItem(GuestListStatus.SEATED) != null)
    card.findItem(GuestListStatus.SEATED)?.apply {
        setSeatedTitle(title)
        setSeatedCounter("$counter")
    }
}
