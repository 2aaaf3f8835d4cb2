/*
 * Copies a websites entity and its callbacks onto a WebsitesViewHolder, whose property setters
 * push each value into the child layouts that use it. The copy label comes from a string resource
 * rather than from the entity, and the copied flag is applied through setCopied.
 */
package app.websites.holder

import n.a.e.c.websites.WebsitesEntity
import net.talrolor.launcher.presentation.R
import net.wellavik.launcher.presentation.homescreen.cards.factory.cards.websites.viewholder.layouts.WebsitesEmptyLayout

fun WebsitesViewHolder.bind(
    entity: WebsitesEntity,
    copied: Boolean,
    action: () -> Unit,
    onItemSelected: () -> Unit,
    onEditAction: () -> Unit,
    onShareAction: () -> Unit,
    onCopyAction: () -> Unit,
) {
    websiteType = entity.type
    title = entity.title
    subtitle = entity.subtitle
    buttonTitle = entity.linkTitle
    buttonAction = action
    customText = entity.imageUrl
    editTitle = entity.editLinkTitle
    shareTitle = entity.shareLinkTitle
    urlTitle = entity.linkTitle
    copyTitle = itemView.context.getString(R.string.copy)
    setCopied(copied)
    setOnItemSelected(onItemSelected)
    editAction = onEditAction
    shareAction = onShareAction
    copyAction = onCopyAction
    // The empty-state list is only filled when the entity brings items
    if (entity.items.isNotEmpty()) {
        // When the entity has no items this block is skipped, so the empty-state layout keeps
        // whatever items it was given before.
        containerView.findViewById<WebsitesEmptyLayout?>(R.id.layout_empty_state)
            ?.setLoading(isRetina)
        containerView.findViewById<WebsitesEmptyLayout?>(R.id.layout_empty_state)
            ?.set(entity.items)
    }
}
