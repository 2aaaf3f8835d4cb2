/*
 * Checks the expense list, the add-expense form and the home checklist use cases against the
 * services the test app wires up in its Koin container. The expense tests read state through the
 * view models' viewState, awaiting a Content or error state before casting what it holds. The
 * checklist test builds the tasks API by hand and calls the get and update use cases directly,
 * blocking on each call.
 */
package app.checklist

import app.core.environment.ApiEnvironment
import app.net.http.HttpClient
import app.tools.api.TasksApi
import checklist.usecase.get.GetCheckListUseCaseImpl
import checklist.usecase.update.UpdateCheckListUseCaseImpl
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.expenselist.ExpensesState
import net.wellavik.planner.multi.checklist.presentation.expenselist.ExpensesViewModel
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.model.Budget
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.model.ExpenseCategory
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.state.AddExpenseError
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.viewmodel.AddExpenseViewModel
import net.wellavik.launcher.await
import net.wellavik.launcher.content
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The expenses a task can link (the budget picker and a new expense) and the home card's checklist. */
@RunWith(RobolectricTestRunner::class)
class ExpensesTest {

    /**
     * Stops the global Koin container after each test so that objects it holds from one test are
     * not reused by the next.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Resolves the list view model, asks it to load, then waits for the first Content state and
     * casts its content; a state holding any other type fails the cast.
     */
    private fun expenses(): ExpensesState.ExpensesReceived {
        val list = GlobalContext.get().get<ExpensesViewModel>()
        list.loadExpenses()
        return content(await(list.viewState) { it is ViewState.Content<*> }) as ExpensesState.ExpensesReceived
    }

    @Test
    fun aNewExpenseNeedsADescriptionACostAndACategoryAndJoinsTheBudget() {
        // Before anything is added, flattening the budgets of every category gives one title in
        // total; the !! fails on a row without a category.
        assertEquals(listOf("Venue deposit"), expenses().categories.flatMap { it.category!!.budgets }.map { it.title })

        val form = GlobalContext.get().get<AddExpenseViewModel>()
        form.loadCategories()
        // The categories are kept as a raw list and cast one by one when a category is picked
        // below.
        val categories = content(await(form.viewState) { it is ViewState.Content<*> }) as List<*>
        // With an empty description, a zero cost and no category chosen, all three errors come
        // back together; the comparison uses their classes, so their order counts.
        form.saveExpense("", 0f)
        val errors = (await(form.viewState) { it is ViewState.MultipleErrors } as ViewState.MultipleErrors).errors
        assertEquals(listOf(AddExpenseError.InvalidDescription::class, AddExpenseError.InvalidEstimatedCost::class, AddExpenseError.CategoryNotSelected::class), errors.map { it::class })

        form.selectCategory(categories.map { it as ExpenseCategory }.first { it.title == "Photography" })
        form.saveExpense("Photo album", 350f)
        // Waits for the state that carries the Budget created by the save, not any earlier
        // content.
        val budget = content(await(form.viewState) { content(it) is Budget }) as Budget
        val photography = expenses().categories.single { it.category!!.title == "Photography" }.category!!
        // Photography's budgets must equal only the new budget's id, so it must have had none
        // before.
        assertEquals(listOf(budget.budgetId), photography.budgets.map { it.budgetId })
    }

    @Test
    fun homeCardListsPendingTasksAndChecksOne() {
        // The base URL is the core URL, then the home version, then a trailing slash.
        val api = GlobalContext.get().get<HttpClient>()
            .createService(TasksApi::class.java, "${ApiEnvironment.getCoreUrl()}/${ApiEnvironment.getHomeVersion()}/")

        val checklist = GetCheckListUseCaseImpl(api).load().blockingGet()
        // The total counts four tasks while only three pending names are listed.
        assertEquals(4, checklist.numTotalTasks)
        assertEquals(listOf("Set the wedding budget", "Book the venue", "Choose the photographer"), checklist.items.map { it.name })

        // Completes the first listed task, and the reload then counts exactly one completed task.
        val done = UpdateCheckListUseCaseImpl(api).updateTask(checklist.items.first().id).blockingGet()
        assertTrue(done.completed)
        assertEquals(1, GetCheckListUseCaseImpl(api).load().blockingGet().numCompletedTasks)
    }
}
