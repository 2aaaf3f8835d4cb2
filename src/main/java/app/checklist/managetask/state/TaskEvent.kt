/*
 * Payloads the task screen's view model wraps in Content: the loaded form, whether saving is
 * allowed, and the created or updated task.
 */
package app.checklist.managetask.state

import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem
import net.wellavik.planner.multi.checklist.presentation.fragments.managetask.model.ManageTaskForm

sealed class TaskEvent {
    class FormLoaded(val form: ManageTaskForm): TaskEvent()
    class SaveEnabled(val enabled: Boolean) : TaskEvent()
    class TaskLoaded(val item : TaskItem) : TaskEvent()
}
