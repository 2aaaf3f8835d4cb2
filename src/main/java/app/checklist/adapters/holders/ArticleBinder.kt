/*
 * Copies an article's image URL, title and category into the holder's views.
 */
package app.checklist.adapters.holders

import net.wellavik.planner.multi.checklist.presentation.commons.models.Article

internal fun ArticleViewHolder.bind(item: Article) {
    setImageUrl(item.imageUrl)
    setTitle(item.title)
    setCaption(item.category)
}
