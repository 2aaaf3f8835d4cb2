/*
 * Copies an item's completed flag, name and period into a row holder and stores its checkbox and
 * row click callbacks.
 */
package net.wellavik.checklist.card.ui

import checklist.entity.ChecklistItemEntity
import ui.list.checkitem.CheckListItemViewHolder

fun CheckListItemViewHolder.bind(item: ChecklistItemEntity, checkAction: () -> Unit, action: () -> Unit) {
    setChecked(item.completed)
    setTitle(item.name)
    setSubtitle(item.period)
    checkClick = checkAction
    rowClick = action
}
