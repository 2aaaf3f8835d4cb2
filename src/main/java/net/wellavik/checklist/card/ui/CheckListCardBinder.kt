/*
 * Extension functions that copy a checklist entity and its callbacks into the card view holder's
 * setters and then redraw the adapter. deleteAndRefresh removes one row and then works out again
 * whether the task list or the completed layout shows.
 */
package net.wellavik.checklist.card.ui

import checklist.entity.ChecklistEntity
import checklist.entity.ChecklistItemEntity

fun CheckListCardViewHolder.bind(
    card: ChecklistEntity,
    onItemChecked: (item: ChecklistItemEntity) -> Unit,
    onItemSelected: (completeChecklistTrackingEvent: String) -> Unit,
    newTaskAction: (() -> Unit),
    action: () -> Unit
) {
    setOnItemChecked(listener = onItemChecked)
    setOnItemSelected(listener = onItemSelected)
    setNewTaskAction(action = newTaskAction)
    setViewAllAction(action = action)
    setViewAllText(viewAllText = card.actionText)
    setHasTasks(card.items.isNotEmpty())
    bindProgress(
        progress = card.numCompletedTasks,
        maxProgress = card.numTotalTasks
    )
    // An empty list skips setItems, so the adapter keeps whatever items it had before. Only the
    // setHasTasks(false) call above switches the card to the completed layout.
    card.items.also {
        if (it.isNotEmpty()) {
            setItems(it)
            refresh()
        }
    }
}

fun CheckListCardViewHolder.deleteAndRefresh(itemId: Int) {
    removeItem(itemId)
    refresh()
    // This runs after the removal, so itemCount already excludes the deleted row. At zero, the
    // completed layout replaces the list.
    setHasTasks(adapter.itemCount > 0)
}
