package app.checklist.state

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import checklist.tasks.adapter.TaskGroupItem
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities.TaskResponse

interface ChecklistView : Refreshable {
  fun setPullToRefresh(pullToRefresh: Boolean)

  /**
   * The selected category chip, null for all categories.
   */
  val selectedCategory: String?

  fun selectTaskType(taskType: Int)

  fun setSearchQuery(category: String?)

  /**
   * Default arguments are evaluated on each call, so taskType follows selectedTaskType at that
   * moment; showLoading is true unless passed.
   */
  fun refreshTasks(taskType: Int = selectedTaskType, showLoading: Boolean = true)

  fun showNoTasks()

  fun hideTask(taskId: Int)

  fun undoDeleteTask(taskId: Int)

  fun updateTaskStatus(taskId: Int, completed: Boolean)

  fun dismissObvabexBanner()

  val taskGroups: List<TaskGroupItem>

  val viewState: LiveData<ViewState>

  fun deleteTask(taskId: Int)

  fun trackInteraction(label: String)

  fun trackEvent(label: String)

  val selectedTaskType: Int

  val obvabexBanner: TaskResponse.ObvabexBanner?
}
