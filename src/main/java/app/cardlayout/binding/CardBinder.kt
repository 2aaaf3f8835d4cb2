/*
 * Copies a registry entity's texts and one of its two background images into the holder, and
 * installs the click action.
 */
package app.cardlayout.binding

import app.core.domain.homescreen.registry.RegistryEntity

internal fun CardViewHolder.bind(card: RegistryEntity, action: () -> Unit) {
    setTitle(card.title)
    setSubtitle(card.subtitle)
    setButtonText(card.buttonText)
    setImage(if (useSecondaryImage) card.backgroundRetina else card.backgroundOriginal)
    retryAction = action
}
