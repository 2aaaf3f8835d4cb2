/*
 * Immutable checklist summary with task counts, link, button URL and items.
 */
package checklist.entity

data class ChecklistEntity(
    val actionText: String,
    val actionUrl: String,
    val numTotalTasks: Int,
    val numCompletedTasks: Int,
    var buttonUrl: String,
    val items: List<ChecklistItemEntity>
)
