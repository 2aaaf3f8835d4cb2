/*
 * Sealed state holding the task list the checklist screen shows.
 */
package app.checklist.state2

import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem

sealed class ChecklistState {
    class Tasks(val tasks: List<TaskItem>) : ChecklistState()
}
