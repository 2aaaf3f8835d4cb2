/*
 * Exercises the checklist presenter against the fake backend. The test loads the to-do tab and
 * checks grouping, totals and the postponed banner. It then completes the first task and expects
 * the updated header and the task listed on the done tab.
 */
package app.checklist

import app.checklist.state.ChecklistEvent
import app.checklist.state.ChecklistPresenter
import app.checklist.state.ChecklistView
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.launcher.await
import net.wellavik.launcher.content
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChecklistHomeTest {

    private fun presenter(): ChecklistView {
        // The presenter comes from Koin's global context and is used only through ChecklistView.
        return GlobalContext.get().get<ChecklistPresenter>()
    }

    /**
     * Skips Waiting states, so the first content after a request is its result.
     */
    private fun ChecklistView.awaitEvent() = await(viewState) { it is ViewState.Content<*> && it.value !is ChecklistEvent.Waiting }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun tasksComeGroupedByPeriodWithTheirProgressAndCompleteOnTheServer() {
        val checklist = presenter()

        checklist.refreshTasks(0)
        val event = content(checklist.awaitEvent()) as ChecklistEvent.GroupsFiltered

        assertEquals(listOf("12 months before", "6 months before", "1 month before"), event.groups.map { it.taskGroup.title })
        assertEquals(4, event.header.totalTasks)
        assertEquals("You have 2 postponed tasks", checklist.obvabexBanner?.title)

        val task = event.groups.first().taskGroup.items.first()
        checklist.updateTaskStatus(task.taskId, true)
        val changed = content(checklist.awaitEvent()) as ChecklistEvent.TaskChanged
        assertEquals(1, changed.header.completedTasks)
        // the to-do tab no longer lists it, and the server has it done
        assertEquals(3, changed.groups.sumOf { it.taskGroup.items.size })
        Thread.sleep(300)
        checklist.refreshTasks(1)
        val done = content(checklist.awaitEvent()) as ChecklistEvent.GroupsFiltered
        // The done tab is expected to hold only the task just completed.
        assertEquals(listOf(task.taskId), done.groups.flatMap { it.taskGroup.items }.map { it.taskId })
    }
}
