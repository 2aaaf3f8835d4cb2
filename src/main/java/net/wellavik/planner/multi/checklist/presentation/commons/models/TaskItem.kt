/*
 * Holds a task's row data, with fewer fields than TaskDetail; highlight and removal default to
 * false, and they and completion can change after construction.
 */
package net.wellavik.planner.multi.checklist.presentation.commons.models

import androidx.annotation.Keep

@Keep
data class TaskItem(
    val taskId: Int,
    val title: String,
    val category: Category,
    val isUserDefined: Boolean,
    val date: Long,
    val isOverdue: Boolean,
    val isEssential: Boolean,
    val banner: Banner,
    var highlight: Boolean = false,
    var isRemoved: Boolean = false,
    var isCompleted: Boolean,
    val isPostponed: Boolean
)
