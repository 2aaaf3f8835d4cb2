/*
 * Task summary with pending, completed and total counts held as separate fields, not computed from
 * items, plus an optional message and button.
 */
package net.wellavik.data.network.models.homescreen

data class TaskResponse(
    val title: String?,
    val link: LinkData?,
    val numPendingTasks: Int?,
    val numCompletedTasks: Int?,
    val numTotalTasks: Int?,
    val items: List<TaskItemData>?,
    val message: MessageData?,
    val button: ButtonData?
)
