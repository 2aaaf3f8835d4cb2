package net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities

import androidx.annotation.Keep
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem

/**
 * The tasks of one period; toast is the group's notice, empty when it has none.
 */
@Keep
data class TaskGroup(
    val title: String,
    val subtitle: String,
    val toast: String,
    val items: List<TaskItem>
)
