package app.guestlist.view.contract

import d.r.o_2
import i.b.t_2
import i.b.g0.a
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.events.api.AppEvents
import app.events.model.ConsumableEvent
import app.task.detail.DetailError
import app.task.detail.DetailRepository
import app.domain.status.local.LocalStatusUseCase
import app.domain.status.remote.RemoteStatusUseCase
import app.deleteonline.DeleteOnlineError
import app.deleteonline.DeleteOnlineSource
import n.a.j.a.task.note.usecase.NoteError
import n.a.j.a.task.note.usecase.TaskNoteUseCase
import app.delete.DeleteError
import app.delete.DeleteSource
import app.planner.core.domain.usecases.linkbudget.LinkError
import app.task.link.pair.LinkTasksGateway
import app.task.link.single.LinkTaskGateway
import app.task.unlink.UnlinkError
import app.task.unlink.UnlinkTaskGateway
import app.planner.core.domain.usecases.unlinkcategory.UnlinkCategoryError
import app.planner.core.domain.usecases.unlinkcategory.UnlinkCategoryUseCase
import app.deals.fetch.DealsFetcher
import app.deals.fetch.FetchError
import app.deals.subscription.SubscriptionError
import app.deals.subscription.SubscriptionFetcher
import net.talrolor.core.vendor.domain.categories.CategoryError
import net.talrolor.core.vendor.domain.categories.VendorCategorySource
import app.planner.core.tracking.web.usecase.TrackInWebUseCase
import app.domain.errors.UseCaseError
import app.planner.checklist.presentation.ui.screens.fragments.taskdetail.state.ChecklistEvent
import app.planner.checklist.presentation.ui.screens.fragments.taskdetail.state.DealList
import app.planner.checklist.presentation.ui.screens.fragments.taskdetail.state.TaskDetailState
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.commons.models.Banner
import net.wellavik.planner.multi.checklist.presentation.commons.models.Deal
import net.wellavik.planner.multi.checklist.presentation.commons.models.vendors.VendorCategory
import net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model.TaskDetailResponse

/**
 * Presenter for one task's detail screen. Every call that changes the task passes count to its use
 * case, and most results end up as a ViewState on viewState. The last successful
 * TaskDetailResponse is cached in response.
 */
internal class TaskDetailPresenter(
    private val getTaskDetailUC: DetailRepository,
    private val completeTaskUC: LocalStatusUseCase,
    private val incompleteTaskUC: RemoteStatusUseCase,
    private val deleteTaskUC: DeleteOnlineSource,
    private val addNoteUC: TaskNoteUseCase,
    private val deleteNoteUC: DeleteSource,
    private val linkBudgetUC: LinkTasksGateway,
    private val unlinkBudgetUC: UnlinkTaskGateway,
    private val linkCategoryUC: LinkTaskGateway,
    private val unlinkCategoryUC: UnlinkCategoryUseCase,
    private val getAllDealsUC: DealsFetcher,
    private val subscribeDealsUC: SubscriptionFetcher,
    private val getVendorCategoriesUC: VendorCategorySource,
    private val trackInWebUC: TrackInWebUseCase,
    private val sharedEvents: AppEvents,
) : d.r.t_2(),
    BannerContract,
    ObservableHost by ObservableHostImpl() {
    /**
     * Null until the first call that returns a TaskDetailResponse succeeds. Later successes
     * replace it, and note, completion and deal changes are written into it in place.
     */
    private var response: TaskDetailResponse? = null

    /**
     * Defaults to 0, so it has to be assigned before any call that passes it to a use case.
     */
    override var count: Int = 0

    override val viewState: o_2<ViewState> by lazy {
        o_2<ViewState>()
    }

    /**
     * This is true once a detail has been cached. The tracking steps check it to send trackingInfo
     * only for the first detail that loads.
     */
    override val isEnabledState: Boolean
        get() = response != null

    /**
     * Links budgetId to the task. On success the returned detail replaces the cache.
     */
    override fun showMessage(budgetId: Int) {
        viewState.j(ViewState.Loading)
        linkBudgetUC.linkTasks(budgetId, count, TaskDetailResponse::class)
            .n {
                // Wraps the thrown value in a typed Failure, so toErrorResponse can map it to
                // BudgetNotLinked. Without the wrapper it would fall to the generic case.
                t_2.k(Failure(LinkError.NotLinked(it)))
            }
            .t(ioScheduler)
            .h {
                // This runs before the mapping step below, so the cache is still empty on first
                // load. Once toContentState stores the response, later successes skip tracking.
                if (it is Success && !isEnabledState) trackInWebUC.track(it.value.trackingInfo)
            }
            .l {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(it.value.toContentState())
                }
            }
            .m(mainScheduler)
            .q { viewState.m(it) }
            .also { a.a(it, disposables) }
    }

    /**
     * Always fetches from the use case. showLoading is the entry point that reuses the cache.
     */
    override fun hideLoading() {
        viewState.j(ViewState.Loading)
        getTaskDetailUC.fetchTaskDetail(count, TaskDetailResponse::class)
            .n {
                t_2.k(Failure(DetailError.DetailNotFound(it)))
            }
            .t(ioScheduler)
            .h {
                if (it is Success && !isEnabledState) trackInWebUC.track(it.value.trackingInfo)
            }
            .l {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(it.value.toContentState())
                }
            }
            .m(mainScheduler)
            .q { viewState.m(it) }
            .also { a.a(it, disposables) }
    }

    override fun resetState() {
        viewState.j(ViewState.Loading)
        deleteTaskUC.delete(count)
            .n {
                t_2.k(Failure(DeleteOnlineError.NotDeletedError(it)))
            }
            .t(ioScheduler)
            .l {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(TaskDetailState.Finished)
                }
            }
            .m(mainScheduler)
            .q { viewState.m(it) }
            .also { a.a(it, disposables) }
    }

    /**
     * Unlinks the vendor category. The budget unlink is clearSelection.
     */
    override fun dismiss() {
        viewState.j(ViewState.Loading)
        unlinkCategoryUC.unlinkCategory(count, TaskDetailResponse::class)
            .n {
                t_2.k(Failure(UnlinkCategoryError.NotUnlinked(it)))
            }
            .t(ioScheduler)
            .h {
                if (it is Success && !isEnabledState) trackInWebUC.track(it.value.trackingInfo)
            }
            .l {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(it.value.toContentState())
                }
            }
            .m(mainScheduler)
            .q { viewState.m(it) }
            .also { a.a(it, disposables) }
    }

    /**
     * No Loading state is set here. On success the deal is removed locally without a refetch, and
     * on failure the screen gets DealNotSubscribed.
     */
    override fun setProgress(dealId: Int) {
        subscribeDealsUC.fetchStatus(dealId)
            .n {
                t_2.k(Failure(SubscriptionError.NotSubscribed(it)))
            }
            .t(ioScheduler)
            .m(mainScheduler)
            .q {
                if (it is Failure) {
                    viewState.m(ViewState.Error(it.error.toErrorResponse()))
                } else if (it is Success) {
                    removeDealById(dealId)
                }
            }
            .also { a.a(it, disposables) }
    }

    /**
     * A failure is ignored, so the view state stays as it was.
     */
    override fun showEmpty() {
        getVendorCategoriesUC.getCategories(VendorCategory::class)
            .n {
                t_2.k(Failure(CategoryError.NotFound(it)))
            }
            .t(ioScheduler)
            .m(mainScheduler)
            .q {
                if (it is Success) {
                    viewState.m(ViewState.Content(TaskDetailState.UpdateVendorCategories(it.value)))
                }
            }
            .also { a.a(it, disposables) }
    }

    override fun clearSelection() {
        viewState.j(ViewState.Loading)
        unlinkBudgetUC.unlinkTask(count, TaskDetailResponse::class)
            .n {
                t_2.k(Failure(UnlinkError.NotUnlinked(it)))
            }
            .t(ioScheduler)
            .h {
                if (it is Success && !isEnabledState) trackInWebUC.track(it.value.trackingInfo)
            }
            .l {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(it.value.toContentState())
                }
            }
            .m(mainScheduler)
            .q { viewState.m(it) }
            .also { a.a(it, disposables) }
    }

    /**
     * Re-emits the cached detail without a request. Only when nothing is cached does it fetch
     * through hideLoading.
     */
    override fun showLoading() {
        response?.let {
            viewState.j(ViewState.Content(TaskDetailState.Detail(it)))
        } ?: hideLoading()
    }

    override fun selectPosition(i: Int) {
        viewState.j(ViewState.Loading)
        linkCategoryUC.linkTaskById(count, i, TaskDetailResponse::class)
            .n {
                // This is the category LinkError. It is fully qualified because the imported
                // LinkError is the budget one, and the two map to different events.
                t_2.k(Failure(app.planner.core.domain.usecases.linkcategory.LinkError.NotLinked(it)))
            }
            .t(ioScheduler)
            .h {
                if (it is Success && !isEnabledState) trackInWebUC.track(it.value.trackingInfo)
            }
            .l {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(it.value.toContentState())
                }
            }
            .m(mainScheduler)
            .q { viewState.m(it) }
            .also { a.a(it, disposables) }
    }

    /**
     * Also reached from showToast when the note text is empty.
     */
    override fun refresh() { // This function is for delete notes
        viewState.j(ViewState.Loading)
        deleteNoteUC.delete(count)
            .n {
                t_2.k(Failure(DeleteError.NotDeleted(it)))
            }
            .t(ioScheduler)
            .h {
                if (it is Success) {
                    response?.let {
                        // Clearing the cached note keeps a later showLoading from showing the
                        // deleted text.
                        it.taskDetail.note = ""
                        response = it
                    }
                }
            }
            .l {
                when (it) {
                    is Failure -> {
                        // An empty text tells toThrowableErrorResponse that a note deletion
                        // failed.
                        ViewState.Error((it.error as Throwable).toThrowableErrorResponse(""))
                    }
                    is Success -> ViewState.Content(TaskDetailState.Empty)
                }
            }
            .m(mainScheduler)
            .q { viewState.m(it) }
            .also { a.a(it, disposables) }
    }

    override fun updateBanner() {
        // Publishes count as a string to other screens through the shared country-code event.
        sharedEvents.observeCountryCode().j(ConsumableEvent(count.toString()))
    }

    override fun showToast(text: String) {
        // Empty text means remove the note, so it goes to the delete path instead of adding a
        // blank note.
        if (text.isEmpty()) {
            refresh()
        } else {
            viewState.j(ViewState.Loading)
            addNoteUC.addNote(text, count)
                .n {
                    t_2.k(Failure(NoteError.NotAddedError(it)))
                }
                .t(ioScheduler)
                .h {
                    if (it is Success) {
                        response?.let {
                            // The cache only takes the new text after the add succeeds.
                            it.taskDetail.note = text
                            response = it
                        }
                    }
                }
                .l {
                    when (it) {
                        is Failure -> {
                            ViewState.Error((it.error as Throwable).toThrowableErrorResponse(text))
                        }
                        is Success -> ViewState.Content(TaskDetailState.Reload)
                    }
                }
                .m(mainScheduler)
                .q { viewState.m(it) }
                .also { a.a(it, disposables) }
        }
    }

    override fun loadUrl(label: String) {
        trackInWebUC.trackEvent("Checklist", "a-click", label)
    }

    override fun reload() {
        // reload marks the task incomplete and showTutorial marks it complete.
        setCompleted(false)
    }

    override fun showTutorial() {
        setCompleted(true)
    }

    private fun setCompleted(boolean: Boolean) {
        // Shows WaitingTaskStatus instead of Loading, so the detail stays visible while the status
        // changes.
        viewState.j(ViewState.Content(TaskDetailState.WaitingTaskStatus(boolean)))
        val completeObservable = if (boolean) {
            completeTaskUC.execute(count)
        } else {
            incompleteTaskUC.execute(count)
        }
        completeObservable
            .n {
                t_2.k(Failure(UseCaseError.NotChanged(it)))
            }
            .t(ioScheduler)
            .h {
                if (it is Success) {
                    response?.let { detailResponse ->
                        detailResponse.taskDetail.isCompleted = boolean
                        response = detailResponse
                    }
                }
            }
            .l {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(TaskDetailState.TaskCompletion(boolean))
                }
            }
            .m(mainScheduler)
            .q { viewState.m(it) }
            .also { a.a(it, disposables) }
    }

    /**
     * Results are dropped when nothing is cached. A failed fetch is treated as an empty list,
     * which clears the banner's deals instead of showing an error.
     */
    private fun loadDeals() {
        getAllDealsUC.fetch(DealList::class)
            .n {
                t_2.k(Failure(FetchError.NotFound(it)))
            }
            .t(ioScheduler)
            .m(mainScheduler)
            .q { deals ->
                response?.let { detailResponse ->
                    val updateList: List<Deal> = when (deals) {
                        is Success -> {
                            deals.value.deals
                        }
                        is Failure -> listOf()
                    }
                    (detailResponse.taskDetail.banner.value as? Banner.Deals)?.apply {
                        this.deals = updateList
                    }
                    response = detailResponse
                    viewState.m(ViewState.Content(TaskDetailState.UpdateDeals(updateList)))
                }
            }
            .also { a.a(it, disposables) }
    }

    private fun getDeals(): List<Deal>? {
        val taskDetail = response?.taskDetail
        val banner: Banner? = taskDetail?.banner
        return (banner?.value as? Banner.Deals)?.deals
    }

    private fun ErrorResponse.toErrorResponse(): ErrorResponse {
        return when (this) {
            is DetailError -> ChecklistEvent.Completed(this)
            is UseCaseError -> ChecklistEvent.StatusNotChanged(response?.taskDetail?.isCompleted == true, this)
            is DeleteOnlineError -> ChecklistEvent.TaskNotDeleted(this)
            is app.planner.core.domain.usecases.linkcategory.LinkError -> ChecklistEvent.VendorCategoryNotLinked(this)
            is UnlinkCategoryError -> ChecklistEvent.VendorCategoryNotUnlinked(this)
            is LinkError -> ChecklistEvent.BudgetNotLinked(this)
            is UnlinkError -> ChecklistEvent.BudgetNotUnlinked(this)
            is SubscriptionError -> ChecklistEvent.DealNotSubscribed(this)
            else -> ChecklistEvent.StatusNotChanged(false)
        }
    }

    private fun TaskDetailResponse.toContentState(): TaskDetailState {
        // Mapping a result caches it as a side effect, which also turns isEnabledState on.
        response = this
        return TaskDetailState.Detail(this)
    }

    /**
     * Example: with deals 3 and 5, removing 5 emits UpdateDeals([3]). Removing 3 after that leaves
     * an empty list, which triggers loadDeals to refill the banner.
     */
    private fun removeDealById(dealId: Int) {
        response?.also { detailResponse ->
            getDeals()?.let { mutableList ->
                val filteredList = mutableList.filter { it.dealId != dealId }
                (detailResponse.taskDetail.banner.value as? Banner.Deals)?.apply {
                    deals = filteredList
                }
                response = detailResponse
                if (filteredList.isEmpty()) loadDeals()
                else if (filteredList.isNotEmpty()) {
                    viewState.j(ViewState.Content(TaskDetailState.UpdateDeals(filteredList)))
                }
            }
        }
    }

    /**
     * Typed note errors are matched first. For any other Throwable the text decides, so "" gives
     * NoteNotDeleted and "hi" gives NoteNotAdded.
     */
    private fun Throwable.toThrowableErrorResponse(text: String): ErrorResponse {
        return when {
            this is DeleteError.NotDeleted -> ChecklistEvent.NoteNotDeleted(this)
            this is NoteError.NotAddedError -> ChecklistEvent.NoteNotAdded(this)
            text.isEmpty() -> ChecklistEvent.NoteNotDeleted(this)
            else -> ChecklistEvent.NoteNotAdded(this)
        }
    }

    override fun x0() {
        super.x0()
        disposables.e()
    }
}
