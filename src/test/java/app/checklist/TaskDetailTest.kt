/*
 * Drives the task detail's data through the repository, gateways and use cases resolved from Koin,
 * blocking on each Single and unwrapping its Result. The first test follows one task through a
 * note, a budget link, a vendor category link and both unlinks, reading each step's returned
 * detail. The second deletes a task online, then expects a NotFound failure when the detail is
 * fetched.
 */
package app.checklist

import app.deleteonline.DeleteOnlineSource
import app.planner.core.domain.usecases.unlinkcategory.UnlinkCategoryUseCase
import app.task.detail.DetailError
import app.task.detail.DetailRepository
import app.task.link.pair.LinkTasksGateway
import app.task.link.single.LinkTaskGateway
import app.task.unlink.UnlinkTaskGateway
import io.reactivex.Single
import n.a.j.a.task.note.usecase.TaskNoteUseCase
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.planner.multi.checklist.presentation.commons.models.Banner
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskDetail.BudgetState
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskDetail.VendorCategoryState
import net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model.TaskDetailResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The task detail's data, through the use cases TaskDetailPresenter runs (the presenter itself needs
 * the vendors part's category source, not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
class TaskDetailTest {

    /**
     * Resolves any type from the global Koin container, so each call site only names the type.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * Blocks and unwraps a Success; a Failure makes the cast throw, failing the test with that
     * exception.
     */
    private fun <T> Single<Result<T, ErrorResponse>>.value(): T = (blockingGet() as Success<T>).value

    @After
    fun tearDown() = stopKoin()

    @Test
    fun detailShowsTheTaskAndItsNoteExpenseAndVendorCategoryLinksChange() {
        val detail = get<DetailRepository>().fetchTaskDetail(3, TaskDetailResponse::class).value()
        assertEquals("Choose the photographer", detail.taskDetail.title)
        assertEquals("6 months before", detail.taskDetail.period.text)
        assertEquals("See photographers", (detail.taskDetail.banner.value as Banner.Generic).button.title)
        // With no budget linked, the detail offers the link button.
        assertEquals(BudgetState.BUTTON, detail.taskDetail.relatedBudgetState)

        // The note is added first so the detail returned by the link below already carries it.
        get<TaskNoteUseCase>().addNote("Ask for the album", 3).value()
        // Each gateway call returns the updated detail, so the state after each step is read from
        // its own response.
        val linked = get<LinkTasksGateway>().linkTasks(1, 3, TaskDetailResponse::class).value()
        assertEquals(BudgetState.CATEGORY, linked.taskDetail.relatedBudgetState)
        assertEquals("Ask for the album", linked.taskDetail.note)
        assertEquals("Banquet", linked.relatedBudget.category)
        val withVendors = get<LinkTaskGateway>().linkTaskById(3, 2, TaskDetailResponse::class).value()
        assertEquals(VendorCategoryState.CATEGORY, withVendors.taskDetail.relatedVendorCategoryState)
        assertEquals("Photographers", withVendors.relatedVendorCategory.boxTitle)

        // Unlinking the budget turns its state back to the button; the vendor category is unlinked
        // separately and does the same.
        assertEquals(BudgetState.BUTTON, get<UnlinkTaskGateway>().unlinkTask(3, TaskDetailResponse::class).value().taskDetail.relatedBudgetState)
        val unlinked = get<UnlinkCategoryUseCase>().unlinkCategory(3, TaskDetailResponse::class).value()
        assertEquals(VendorCategoryState.BUTTON, unlinked.taskDetail.relatedVendorCategoryState)
    }

    @Test
    fun aDeletedTaskHasNoDetail() {
        // Blocks until the delete has finished, so the fetch below sees the task as gone.
        get<DeleteOnlineSource>().delete(2).blockingGet()

        val result = get<DetailRepository>().fetchTaskDetail(2, TaskDetailResponse::class).blockingGet()

        // The cast fails the test if the fetch succeeded.
        assertTrue((result as Failure).error is DetailError.NotFound)
    }
}
