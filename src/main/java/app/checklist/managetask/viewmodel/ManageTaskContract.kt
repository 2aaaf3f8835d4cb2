/*
 * Declares what the task management screen needs from its view model: setters for the entered
 * fields, binding an existing task, loading the form, validating the fields, refreshing the save
 * button and saving, with results observed through viewState.
 */
package app.checklist.managetask.viewmodel

import androidx.lifecycle.LiveData
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.commons.models.Category
import net.wellavik.planner.multi.checklist.presentation.commons.models.Period
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskDetail
import java.util.Date

interface ManageTaskContract {
    fun setTitle(title: String?)

    fun setDescription(description: String?)

    fun bindTaskDetail(taskDetail: TaskDetail?)

    fun save()

    fun setPeriod(period: Period?)

    var date: Date?

    var category : Category?

    val viewState: LiveData<ViewState>

    val taskDetail: TaskDetail?

    fun loadForm()

    val isValid: Boolean

    fun updateSaveButton()
}
