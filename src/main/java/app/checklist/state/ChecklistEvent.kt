/*
 * States for the checklist screen: a loading wait, refreshed groups after a task change or delete,
 * filtered groups, and groups narrowed by category.
 */
package app.checklist.state

import checklist.tasks.adapter.TaskGroupItem
import net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities.Header

sealed class ChecklistEvent {
  data class Waiting(val showLoading: Boolean = true) : ChecklistEvent()

  data class TaskChanged(
    val taskId: Int,
    val header: Header,
    val groups: List<TaskGroupItem>,
    val filters: List<String>
  ) : ChecklistEvent()

  data class TaskDeleted(
    val header: Header,
    val groups: List<TaskGroupItem>,
    val filters: List<String>
  ) : ChecklistEvent()

  data class GroupsFiltered(
    val header: Header,
    val groups: List<TaskGroupItem>,
    val filters: List<String>,
    val animateItems: Boolean
  ) : ChecklistEvent()

  /**
   * Carries only the groups, with no header or filters, unlike the other list events.
   */
  data class TasksFilteredByCategory(val groups: List<TaskGroupItem>) : ChecklistEvent()
}
