/*
 * Bundles one Header with a list of TaskGroupItem entries.
 */
package checklist.tasks.adapter

import net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities.Header

data class TaskResponseBridge(val header: Header, val taskGroups: List<TaskGroupItem>)
