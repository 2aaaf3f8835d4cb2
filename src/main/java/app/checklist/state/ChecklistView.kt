package app.checklist.state

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import checklist.tasks.adapter.TaskGroupItem
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities.TaskResponse

interface ChecklistView : Refreshable {
  fun setShowLoading(showLoading: Boolean)

  fun getSearchText(): String

  fun setTaskId(taskId: Int)

  fun setSearchQuery(query: String)

  /**
   * Default arguments are evaluated on each call, so taskId follows getSelectedTaskId() at that
   * moment; checked is true unless passed.
   */
  fun getAllTasks(taskId: Int = getSelectedTaskId(), checked: Boolean = true)

  fun showNoTasks()

  fun removeTask(taskId: Int)

  fun showTask(taskId: Int)

  fun setTaskCompleted(taskId: Int, completed: Boolean)

  fun refreshTasks()

  fun getGroups(): List<TaskGroupItem>

  fun getViewState(): LiveData<ViewState>

  fun onCategoryClick(categoryId: Int)

  fun showMessage(message: String)

  fun showError(error: String)

  fun getSelectedTaskId(): Int

  fun getObvabexBanner(): TaskResponse.ObvabexBanner
}
