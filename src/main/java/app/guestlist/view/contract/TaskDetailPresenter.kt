/*
 * Holds the state of one task's detail screen as a ViewModel and turns each user action into an Rx
 * call on a use case. Most actions post Loading, run the call on ioScheduler, turn any thrown
 * error into a Failure value with onErrorResumeNext, map the result to a ViewState and set it on
 * viewState from mainScheduler. Successful detail results are cached in response. Note, completion
 * and deal changes patch that cached object in place, so refresh can replay it without a request.
 * setStartPosition must run first, since every task call reads taskId, and every subscription is
 * added to disposables, which onCleared clears.
 */
package app.guestlist.view.contract

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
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
import app.task.link.pair.LinkError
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
import app.tracking.TrackInWebUseCase
import app.domain.errors.UseCaseError
import net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model.ChecklistEvent
import net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model.DealList
import net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model.TaskDetailState
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.commons.models.Banner
import net.wellavik.planner.multi.checklist.presentation.commons.models.Deal
import net.wellavik.planner.multi.checklist.presentation.commons.models.vendors.VendorCategory
import net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model.TaskDetailResponse

/**
 * Presenter for one task's detail screen. Every call that changes the task passes taskId to its use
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
) : ViewModel(),
    BannerContract,
    ObservableHost by ObservableHostImpl() {
    /**
     * Written only by this class. It is set from toContentState and reassigned after in-place
     * edits, and it may be written upstream of observeOn(mainScheduler), so not always on the main
     * thread.
     */
    var response: TaskDetailResponse? = null
        private set

    /**
     * Stays 0 until setStartPosition is called, so any action fired earlier sends 0 to its use
     * case.
     */
    private var taskId: Int = 0

    override fun setStartPosition(taskId: Int) {
        this.taskId = taskId
    }

    override fun getTaskId(): Int = taskId

    /**
     * Created on first access. Loading is posted with postValue so callers may run on any thread,
     * while results arrive on mainScheduler and use setValue.
     */
    override val viewState: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    /**
     * hasContent is true once a detail has been cached. The tracking steps check it to send trackingInfo
     * only for the first detail that loads.
     */
    override fun hasContent(): Boolean = response != null

    /**
     * Follows the same chain as loadTaskDetail. Only the use case call and the Failure type
     * differ, so a successful link replaces the cached detail with the returned one.
     */
    override fun linkExpense(budgetId: Int) {
        viewState.postValue(ViewState.Loading)
        linkBudgetUC.linkTasks(budgetId, taskId, TaskDetailResponse::class)
            .onErrorResumeNext {
                Single.just(Failure(LinkError.NotLinked(it)))
            }
            .subscribeOn(ioScheduler)
            .doOnSuccess {
                // This runs before map, and map is what caches the result. On the first success
                // hasContent is therefore still false and trackingInfo is sent, while later
                // successes skip tracking.
                if (it is Success && !hasContent()) trackInWebUC.track(it.value.trackingInfo)
            }
            .map {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(it.value.toContentState())
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .addTo(disposables)
    }

    /**
     * Always fetches from the use case. refresh is the entry point that reuses the cache.
     */
    override fun loadTaskDetail() {
        // The Loading state replaces whatever content the screen showed until the result arrives.
        viewState.postValue(ViewState.Loading)
        getTaskDetailUC.fetchTaskDetail(taskId, TaskDetailResponse::class)
            .onErrorResumeNext {
                Single.just(Failure(DetailError.NotFound(it)))
            }
            .subscribeOn(ioScheduler)
            .doOnSuccess {
                if (it is Success && !hasContent()) trackInWebUC.track(it.value.trackingInfo)
            }
            .map {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(it.value.toContentState())
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .addTo(disposables)
    }

    /**
     * A successful delete emits Finished rather than a detail, and response is left untouched.
     */
    override fun deleteTask() {
        viewState.postValue(ViewState.Loading)
        deleteTaskUC.delete(taskId)
            .onErrorResumeNext {
                Single.just(Failure(DeleteOnlineError.NotDeleted(it)))
            }
            .subscribeOn(ioScheduler)
            .map {
                // Failures go through toErrorResponse, so a DeleteOnlineError becomes
                // TaskNotDeleted.
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(TaskDetailState.Finished)
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .addTo(disposables)
    }

    /**
     * Unlinks the vendor category. The budget unlink is unlinkExpense.
     */
    override fun unlinkVendor() {
        viewState.postValue(ViewState.Loading)
        unlinkCategoryUC.unlinkCategory(taskId, TaskDetailResponse::class)
            .onErrorResumeNext {
                Single.just(Failure(UnlinkCategoryError.NotUnlinked(it)))
            }
            .subscribeOn(ioScheduler)
            .doOnSuccess {
                if (it is Success && !hasContent()) trackInWebUC.track(it.value.trackingInfo)
            }
            .map {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(it.value.toContentState())
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .addTo(disposables)
    }

    /**
     * Posts no Loading state. On success the deal is dropped from the cached banner by
     * removeDealById, and on failure the screen gets DealNotSubscribed.
     */
    override fun subscribeDeal(dealId: Int) {
        subscribeDealsUC.fetchStatus(dealId)
            .onErrorResumeNext {
                Single.just(Failure(SubscriptionError.NotSubscribed(it)))
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result ->
                if (result is Failure) {
                    viewState.setValue(ViewState.Error(result.error.toErrorResponse()))
                } else if (result is Success) {
                    removeDealById(dealId)
                }
            }
            .addTo(disposables)
    }

    /**
     * Failures are ignored, and the view state is changed only when categories arrive.
     */
    override fun loadVendorCategories() {
        getVendorCategoriesUC.getCategories(VendorCategory::class)
            .onErrorResumeNext {
                Single.just(Failure(CategoryError.NotFound(it)))
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result ->
                if (result is Success) {
                    // Categories are passed straight to the view and are not stored in response.
                    viewState.setValue(ViewState.Content(TaskDetailState.UpdateVendorCategories(result.value)))
                }
            }
            .addTo(disposables)
    }

    /**
     * Unlinks the budget link, and a success replaces the cached detail just as the link calls do.
     */
    override fun unlinkExpense() {
        viewState.postValue(ViewState.Loading)
        unlinkBudgetUC.unlinkTask(taskId, TaskDetailResponse::class)
            .onErrorResumeNext {
                Single.just(Failure(UnlinkError.NotUnlinked(it)))
            }
            .subscribeOn(ioScheduler)
            .doOnSuccess {
                if (it is Success && !hasContent()) trackInWebUC.track(it.value.trackingInfo)
            }
            .map {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(it.value.toContentState())
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .addTo(disposables)
    }

    /**
     * Re-emits the cached detail without a request. Only when nothing is cached does it fetch
     * through loadTaskDetail.
     */
    override fun refresh() {
        // response is not null after the first successful detail, link or unlink. From then on
        // refresh never hits the network and shows the cached object, including any note,
        // completion or deal edits made since.
        response?.let {
            viewState.postValue(ViewState.Content(TaskDetailState.Detail(it)))
        } ?: loadTaskDetail()
    }

    /**
     * i is passed after taskId as the category to link. The error type is the single-link
     * LinkError, written in full because the name LinkError is imported from the pair package.
     */
    override fun linkVendorCategory(i: Int) {
        viewState.postValue(ViewState.Loading)
        linkCategoryUC.linkTaskById(taskId, i, TaskDetailResponse::class)
            .onErrorResumeNext {
                Single.just(Failure(app.task.link.single.LinkError.NotLinked(it)))
            }
            .subscribeOn(ioScheduler)
            .doOnSuccess {
                if (it is Success && !hasContent()) trackInWebUC.track(it.value.trackingInfo)
            }
            .map {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(it.value.toContentState())
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .addTo(disposables)
    }

    /**
     * Also reached from addNote when the note text is empty.
     */
    override fun deleteNote() { // This function is for delete notes
        viewState.postValue(ViewState.Loading)
        // The Failure carries DeleteError, which the failure branch casts to Throwable before
        // building the error.
        deleteNoteUC.delete(taskId)
            .onErrorResumeNext {
                Single.just(Failure(DeleteError.NotDeleted(it)))
            }
            .subscribeOn(ioScheduler)
            .doOnSuccess {
                // The cache is patched only on success, and only if a detail was cached.
                if (it is Success) {
                    response?.let {
                        // Clearing the cached note keeps a later refresh from showing the
                        // deleted text.
                        it.taskDetail.note = ""
                        response = it
                    }
                }
            }
            .map {
                when (it) {
                    is Failure -> {
                        // With text "" a DeleteError.NotDeleted maps to NoteNotDeleted, and any
                        // other error also ends as NoteNotDeleted through the empty-text branch.
                        ViewState.Error((it.error as Throwable).toThrowableErrorResponse(""))
                    }
                    is Success -> ViewState.Content(TaskDetailState.Empty)
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .addTo(disposables)
    }

    /**
     * Triggers no use case and leaves viewState unchanged.
     */
    override fun notifyTaskCompleted() {
        // Publishes taskId as a string to other screens through the shared country-code event.
        sharedEvents.observeCountryCode().postValue(ConsumableEvent(taskId.toString()))
    }

    /**
     * Empty text is handled as a deletion. For example, addNote("") calls deleteNote and ends with
     * Empty rather than Reload.
     */
    override fun addNote(text: String) {
        if (text.isEmpty()) {
            deleteNote()
        } else {
            viewState.postValue(ViewState.Loading)
            addNoteUC.addNote(text, taskId)
                .onErrorResumeNext {
                    Single.just(Failure(NoteError.NotAdded(it)))
                }
                .subscribeOn(ioScheduler)
                .doOnSuccess {
                    if (it is Success) {
                        response?.let {
                            // Stores the new text on the cached detail so refresh shows it without
                            // a request.
                            it.taskDetail.note = text
                            response = it
                        }
                    }
                }
                .map {
                    when (it) {
                        is Failure -> {
                            // Passing the non-empty text makes any error other than
                            // DeleteError.NotDeleted end as NoteNotAdded.
                            ViewState.Error((it.error as Throwable).toThrowableErrorResponse(text))
                        }
                        is Success -> ViewState.Content(TaskDetailState.Reload)
                    }
                }
                .observeOn(mainScheduler)
                .subscribe { state -> viewState.setValue(state) }
                .addTo(disposables)
        }
    }

    override fun trackEvent(label: String) {
        // The category and action strings are fixed, so only label varies between events.
        trackInWebUC.sendEvent("Checklist", "a-click", label)
    }

    override fun uncompleteTask() {
        // uncompleteTask marks the task incomplete and completeTask marks it complete.
        setCompleted(false)
    }

    override fun completeTask() {
        setCompleted(true)
    }

    /**
     * Shows WaitingTaskStatus at once rather than Loading, then runs the complete or the
     * incomplete use case depending on the flag.
     */
    private fun setCompleted(boolean: Boolean) {
        viewState.postValue(ViewState.Content(TaskDetailState.WaitingTaskStatus(boolean)))
        val completeObservable = if (boolean) {
            completeTaskUC.execute(taskId)
        } else {
            incompleteTaskUC.execute(taskId)
        }
        completeObservable
            .onErrorResumeNext {
                Single.just(Failure(UseCaseError.NotChanged(it)))
            }
            .subscribeOn(ioScheduler)
            .doOnSuccess {
                // isCompleted changes only on success. On failure toErrorResponse reads the
                // unchanged cached value, so if a task cached as incomplete fails to complete, the
                // result is StatusNotChanged(false, error).
                if (it is Success) {
                    response?.let { detailResponse ->
                        detailResponse.taskDetail.isCompleted = boolean
                        response = detailResponse
                    }
                }
            }
            .map {
                when (it) {
                    is Failure -> ViewState.Error(it.error.toErrorResponse())
                    is Success -> ViewState.Content(TaskDetailState.TaskCompletion(boolean))
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .addTo(disposables)
    }

    /**
     * Reached only from removeDealById once the banner's deal list is empty. It does nothing if no
     * detail is cached.
     */
    private fun loadDeals() {
        getAllDealsUC.fetch(DealList::class)
            .onErrorResumeNext {
                Single.just(Failure(FetchError.NotFound(it)))
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { deals ->
                response?.let { detailResponse ->
                    val updateList: List<Deal> = when (deals) {
                        is Success -> {
                            // On success the fetched list replaces the banner deals. On Failure an
                            // empty list is used, so the view still gets UpdateDeals with no
                            // items.
                            deals.value.deals
                        }
                        is Failure -> listOf()
                    }
                    (detailResponse.taskDetail.banner.value as? Banner.Deals)?.apply {
                        this.deals = updateList
                    }
                    response = detailResponse
                    viewState.setValue(ViewState.Content(TaskDetailState.UpdateDeals(updateList)))
                }
            }
            .addTo(disposables)
    }

    /**
     * Returns null when nothing is cached or the banner value is not Banner.Deals. removeDealById
     * then does nothing.
     */
    private fun getDeals(): List<Deal>? {
        val taskDetail = response?.taskDetail
        val banner: Banner? = taskDetail?.banner
        return (banner?.value as? Banner.Deals)?.deals
    }

    /**
     * Maps each use case error to the event the screen shows. An error matching none of the
     * branches becomes StatusNotChanged(false).
     */
    private fun ErrorResponse.toErrorResponse(): ErrorResponse {
        return when (this) {
            is DetailError -> ChecklistEvent.Completed(this)
            is UseCaseError -> ChecklistEvent.StatusNotChanged(response?.taskDetail?.isCompleted == true, this)
            is DeleteOnlineError -> ChecklistEvent.TaskNotDeleted(this)
            is app.task.link.single.LinkError -> ChecklistEvent.VendorCategoryNotLinked(this)
            is UnlinkCategoryError -> ChecklistEvent.VendorCategoryNotUnlinked(this)
            is LinkError -> ChecklistEvent.BudgetNotLinked(this)
            is UnlinkError -> ChecklistEvent.BudgetNotUnlinked(this)
            is SubscriptionError -> ChecklistEvent.DealNotSubscribed(this)
            else -> ChecklistEvent.StatusNotChanged(false)
        }
    }

    private fun TaskDetailResponse.toContentState(): TaskDetailState {
        // Mapping a result caches it as a side effect, which also turns hasContent on.
        response = this
        return TaskDetailState.Detail(this)
    }

    /**
     * Filters the deal out of the cached banner in place. With deals [1, 2], removing 2 leaves [1]
     * and posts UpdateDeals([1]). With deals [2], the list becomes empty and loadDeals fetches a
     * new list.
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
                    viewState.postValue(ViewState.Content(TaskDetailState.UpdateDeals(filteredList)))
                }
            }
        }
    }

    /**
     * The type checks come first, so the text only decides when the error is neither
     * DeleteError.NotDeleted nor NoteError.NotAdded.
     */
    private fun Throwable.toThrowableErrorResponse(text: String): ErrorResponse {
        return when {
            this is DeleteError.NotDeleted -> ChecklistEvent.NoteNotDeleted(this)
            this is NoteError.NotAdded -> ChecklistEvent.NoteNotAdded(this)
            text.isEmpty() -> ChecklistEvent.NoteNotDeleted(this)
            else -> ChecklistEvent.NoteNotAdded(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription still running, so no result reaches viewState after the
        // ViewModel is cleared.
        disposables.clear()
    }
}
