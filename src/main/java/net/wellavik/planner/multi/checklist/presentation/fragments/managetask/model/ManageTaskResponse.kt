/*
 * Wraps a single TaskItem, and @Keep stops code shrinking from removing or renaming the class.
 */
package net.wellavik.planner.multi.checklist.presentation.fragments.managetask.model

import androidx.annotation.Keep
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem

@Keep
data class ManageTaskResponse(
    val task: TaskItem
)
