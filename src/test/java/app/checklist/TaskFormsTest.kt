/*
 * Exercises the task form, the checklist search and the postponed-task offer through their view
 * models, checking the results against a fresh task list fetched after each change. The form test
 * creates a task, then binds a second form to its fetched detail to edit it. The offer test adds
 * the postponed tasks, retries, and reloads the offer.
 */
package app.checklist

import app.checklist.managetask.state.TaskEvent
import app.checklist.managetask.viewmodel.ManageTaskViewModel
import app.checklist.state2.ChecklistState
import app.checklist.viewmodel.ChecklistViewModel
import app.planner.checklist.obvabex.ObvabexViewModel
import app.task.detail.DetailRepository
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities.TaskResponse
import net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model.TaskDetailResponse
import n.a.j.a.d.tasklist.TaskListFetcher
import obvabex.state.ObvabexError
import obvabex.state.ObvabexEvent
import net.wellavik.launcher.await
import net.wellavik.launcher.content
import net.wellavik.launcher.eventually
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** Creating and editing a task, searching the tasks and adding the postponed ones, on their view models. */
@RunWith(RobolectricTestRunner::class)
class TaskFormsTest {

    /**
     * Fetches the whole task list again on each call, so it sees every change saved so far; a null
     * group list gives no tasks.
     */
    private fun tasks() = (GlobalContext.get().get<TaskListFetcher>().fetch(TaskResponse::class).blockingGet() as Success).value
        .taskGroups.orEmpty().flatMap { it.items }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newTaskNeedsFourCharactersAPeriodAndACategoryAndIsSavedThenEdited() {
        val form = GlobalContext.get().get<ManageTaskViewModel>()
        form.loadForm()
        // Waits for the form data whose periods and categories are used below.
        val loaded = content(await(form.viewState) { content(it) is TaskEvent.FormLoaded }) as TaskEvent.FormLoaded

        form.setTitle("Cak")
        form.setPeriod(loaded.form.periods.last())
        form.category = loaded.form.categories.first()
        // A three-character title keeps the form invalid even with a period and a category set.
        assertFalse(form.isValid)
        form.setTitle("Cake tasting")
        assertTrue(form.isValid)
        form.save()
        // The saved task's id is used to find it in the list and to fetch its detail.
        val saved = content(await(form.viewState) { content(it) is TaskEvent.TaskLoaded }) as TaskEvent.TaskLoaded
        assertEquals("Cake tasting", tasks().first { it.taskId == saved.item.taskId }.title)

        val detail = (GlobalContext.get().get<DetailRepository>().fetchTaskDetail(saved.item.taskId, TaskDetailResponse::class).blockingGet() as Success).value
        // A second form, bound to the saved task's detail, edits that task rather than creating a
        // new one.
        val edit = GlobalContext.get().get<ManageTaskViewModel>()
        edit.bindTaskDetail(detail.taskDetail)
        edit.setTitle("Cake and wine tasting")
        edit.save()
        await(edit.viewState) { content(it) is TaskEvent.TaskLoaded }
        assertEquals("Cake and wine tasting", tasks().first { it.taskId == saved.item.taskId }.title)
        // The detail was fetched before the edit; its period is the last one chosen at creation.
        assertEquals("1 month before", detail.taskDetail.period.text)
    }

    @Test
    fun searchFiltersByTitleAndTogglesATask() {
        // The search view model is given the current task list as its parameter.
        val search = GlobalContext.get().get<ChecklistViewModel> { parametersOf(tasks()) }

        // An upper-case query still finds the title in lower case.
        search.filterTasks("VENUE")
        val found = (content(await(search.state)) as ChecklistState.Tasks).tasks
        assertEquals(listOf("Book the venue"), found.map { it.title })

        search.toggleTask(found.single().taskId)
        // Waits on the view model's updating flag before the list is read again.
        eventually { search.isUpdating }
        assertTrue(tasks().single { it.taskId == found.single().taskId }.isCompleted)
    }

    @Test
    fun postponedTasksAreOfferedAddedOnceAndTheRetryFailsAndNoLongerOffered() {
        val offer = GlobalContext.get().get<ObvabexViewModel>()
        offer.getContent()
        val info = content(await(offer.viewState) { content(it) is ObvabexEvent.TaskInfoLoaded }) as ObvabexEvent.TaskInfoLoaded
        // Two postponed tasks are offered before any are added.
        assertEquals(listOf("Taste the menu", "Order the cake"), info.value.taskList)

        offer.addPostponedTasks()
        await(offer.viewState) { content(it) == ObvabexEvent.CloseRequested }
        // After the offer closes, both tasks are in the list as postponed.
        assertEquals(2, tasks().count { it.isPostponed })

        offer.addPostponedTasks()
        // The same add a second time ends in a server error.
        val error = await(offer.viewState) { it is ViewState.Error<*> } as ViewState.Error<*>
        assertTrue(error.error is ObvabexError.ServerError)

        // the offer no longer lists the added tasks
        offer.getContent()
        val after = content(await(offer.viewState) { content(it) is ObvabexEvent.TaskInfoLoaded }) as ObvabexEvent.TaskInfoLoaded
        // With both tasks added, the reloaded offer lists none.
        assertEquals(emptyList<String>(), after.value.taskList)
    }
}
