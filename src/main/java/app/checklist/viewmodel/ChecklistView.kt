/*
 * Contract for the checklist screen: observe its ViewState, read isUpdating, filter tasks by query
 * and toggle a task by id.
 */
package app.checklist.viewmodel

import androidx.lifecycle.LiveData
import net.wellavik.libraries.base.classes.ViewState

interface ChecklistView {

    val state: LiveData<ViewState>

    val isUpdating: Boolean

    fun filterTasks(query: String)

    fun toggleTask(taskId: Int)
}
