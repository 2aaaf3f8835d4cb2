/*
 * Holds the checklist screen's task state and turns it into view events on one LiveData.
 * refreshTasks fetches the task list on the IO scheduler, copies the header counts and groups into
 * long-lived state, and emits the groups for the current tab and category. Status changes, hides
 * and undos then change those same items in place and emit again without a fetch. Status updates
 * and deletions call their use cases after any local change, and a failure starts a refetch and
 * then emits an error state. The tab index and category filter are shared state that every emit
 * path reads, so they must be set before emitting.
 */
package app.checklist.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import checklist.tasks.adapter.TaskGroupItem
import checklist.tasks.adapter.TaskResponseBridge
import app.deleteonline.DeleteOnlineError
import app.deleteonline.DeleteOnlineSource
import app.domain.errors.UseCaseError
import app.domain.status.local.LocalStatusUseCase
import app.domain.status.remote.RemoteStatusUseCase
import n.a.j.a.d.tasklist.TaskListError
import n.a.j.a.d.tasklist.TaskListFetcher
import app.events.api.AppEvents
import app.events.model.ConsumableEvent
import app.prefs.scoped.banner.dismiss.BannerDismisser
import app.prefs.scoped.banner.policy.BannerDisplayPolicy
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.tracking.TrackInWebUseCase
import app.web.config.ConnectionStateProvider
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities.Header
import net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities.TaskGroup
import net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities.TaskResponse

class ChecklistPresenter(
    private val getAllTasksUC: TaskListFetcher,
    private val completeTaskUC: LocalStatusUseCase,
    private val incompleteTaskUC: RemoteStatusUseCase,
    private val deleteTaskUC: DeleteOnlineSource,
    private val trackInWebUC: TrackInWebUseCase,
    private val getObvabexBannerVisibilityUseCase: BannerDisplayPolicy,
    private val hideTaskObvabexBannerUseCase: BannerDismisser,
    private val sharedEvents: AppEvents,
) : ViewModel(), ChecklistView, ConnectionStateProvider, ObservableHost by ObservableHostImpl() {
    /**
     * The last successful response, kept for the obvabex banner.
     */
    private var taskResponse: TaskResponse? = null

    /**
     * Every emit replaces the value with setValue, so emits must run on the main thread; the Rx
     * callbacks that emit do so after observeOn(mainScheduler).
     */
    private val viewStateLiveData: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    /**
     * One instance for the presenter's lifetime: fetches copy counts into it and the helpers below
     * change it in place, so it is never replaced.
     */
    private val headerState: Header by lazy {
        Header(0, 0)
    }

    /**
     * Exposed as taskGroups; a fetch clears and refills it, and updateMatchingTasks flips item
     * flags inside it in place.
     */
    private val entriesState: MutableList<TaskGroupItem> by lazy {
        mutableListOf<TaskGroupItem>()
    }

    private var categoryFilter: String? = null
    override val selectedCategory: String?
        get() = categoryFilter
    /**
     * 0 is the default tab. selectedTaskType returns this value.
     */
    private var tabIndex: Int = 0
    /**
     * Starts true, so the first successful fetch is tracked; refreshTasks sets it false after
     * tracking, and setPullToRefresh can turn it back on.
     */
    private var showLoading = true

    // True while the loading event is the current content.
    private fun isContentShown(): Boolean = (viewStateLiveData.value as? ViewState.Content<*>)?.value is ChecklistEvent.Waiting

    /**
     * Copies only the two counts and keeps the receiver, which is the instance getHeader returns.
     */
    private fun Header.copyStats(source: Header) {
        totalTasks = source.totalTasks
        completedTasks = source.completedTasks
    }

    /**
     * A header whose total is zero or negative is reset to 0/0 instead of being changed. For
     * example, Header(3, 1) becomes Header(4, 1), but Header(0, 0) stays Header(0, 0). The
     * completed count is never changed here.
     */
    private fun Header.incrementCounts() {
        if (totalTasks <= 0) {
            totalTasks = 0
            completedTasks = 0
        } else {
            totalTasks = totalTasks.inc()
        }
    }

    private fun Header.decrementCounts() {
        if (totalTasks <= 0) {
            totalTasks = 0
            completedTasks = 0
        } else {
            totalTasks = totalTasks.dec()
        }
    }

    /**
     * The same zero-total reset applies as above. Otherwise only the completed count moves, so
     * Header(5, 2) with completed = true becomes Header(5, 3). Nothing keeps completed within
     * 0..total.
     */
    private fun Header.updateCompletion(completed: Boolean) {
        if (totalTasks <= 0) {
            totalTasks = 0
            completedTasks = 0
        } else {
            completedTasks = if (completed) {
                completedTasks.inc()
            } else {
                completedTasks.dec()
            }
        }
    }

    /**
     * Tab 1 keeps completed items and blanks the toast, and tab 2 keeps every item along with its
     * toast. Tab 0, or any other index, keeps only incomplete items. Removed items are dropped in
     * every case.
     */
    private fun List<TaskGroupItem>.filterByTab(): List<TaskGroupItem> = when (tabIndex) {
        1 -> filterGroups(completed = true)
        2 -> filterGroups(filterByCompletion = false)
        else -> filterGroups(completed = false)
    }

    // Drops removed items; when [filterByCompletion] is set, keeps only items whose completion equals [completed].
    private fun List<TaskGroupItem>.filterGroups(
        completed: Boolean = false,
        filterByCompletion: Boolean = true,
    ): List<TaskGroupItem> {
        // Groups are rebuilt, but the item objects are the originals, so later in-place flag
        // changes also show in lists emitted earlier. Groups left with no items are omitted.
        val filteredGroups = mutableListOf<TaskGroupItem>()
        for (taskGroupItem in this) {
            val taskGroup = taskGroupItem.taskGroup
            val items = taskGroup.items.let { currentItems ->
                if (filterByCompletion) {
                    currentItems.filter { it.isCompleted == completed }
                } else {
                    currentItems
                }
            }.filterNot { it.isRemoved }

            if (items.isNotEmpty()) {
                val taskGroup =
                    TaskGroup(
                        taskGroup.title,
                        taskGroup.subtitle,
                        if (completed) "" else taskGroup.toast.orEmpty(),
                        items,
                    )
                val groupItem = TaskGroupItem(taskGroup)
                filteredGroups.add(groupItem)
            }
        }

        return filteredGroups.toList()
    }

    /**
     * Keeps items whose category text equals selectedCategory and drops groups that end up empty.
     * The removed flag is not checked here, so only filterByTab drops removed items.
     */
    private fun List<TaskGroupItem>.filterBySearchQuery(): List<TaskGroupItem> {
        val filteredGroups = mutableListOf<TaskGroupItem>()
        for (taskGroupItem in this) {
            val taskGroup = taskGroupItem.taskGroup
            val items = taskGroup.items.asSequence()
                .filter { it.category.text == selectedCategory }.toList()

            if (items.isNotEmpty()) {
                val groupItem =
                    TaskGroupItem(
                        TaskGroup(
                            taskGroup.title,
                            taskGroup.subtitle,
                            taskGroup.toast,
                            items,
                        ),
                    )
                filteredGroups.add(groupItem)
            }
        }

        return filteredGroups.toList()
    }

    // Categories ordered by task count (ties alphabetically), with "Other" always last.
    private fun List<TaskGroupItem>.extractCategories(): List<String> {
        val categories = mutableListOf<String>()
        for (taskGroupItem in this) {
            taskGroupItem.taskGroup.items.forEach { categories.add(it.category.text) }
        }

        // Example: A twice, B three times, C twice and Other five times give B, A, C, Other. A
        // higher count sorts first, and Other goes last whatever its count.
        val pairs = categories.groupingBy { it }
            .eachCount()
            .toList()
            .sortedWith { pair1, pair2 ->
                when {
                    pair1.first == "Other" -> 1
                    pair2.first == "Other" -> -1
                    pair1.second == pair2.second -> pair1.first.compareTo(pair2.first)
                    else -> pair2.second.compareTo(pair1.second)
                }
            }

        val sortedCategories = pairs.map { it.first }

        return sortedCategories
    }

    private fun emitDefaultState(resetToFirst: Boolean) {
        // Categories come from the tab-filtered groups before the category filter runs, so the
        // list still offers every category of the tab while one is selected. When the tab has no
        // items, the groups and the categories are both empty.
        val filtered = taskGroups.filterByTab()
        val listWithHeaders = selectedCategory.takeIf { it?.isNotEmpty() == true }?.let { filtered.filterBySearchQuery() } ?: filtered
        val categories = filtered.takeIf { it.isNotEmpty() } ?: listWithHeaders
        emitContent(ChecklistEvent.GroupsFiltered(getHeader(), listWithHeaders, categories.extractCategories(), resetToFirst))
    }

    private fun emitPendingFiltered(resetToFirst: Boolean) {
        // Same steps as emitDefaultState: the filtering depends on tabIndex, not on which of these
        // three functions is called.
        val filtered = taskGroups.filterByTab()
        val listWithHeaders = selectedCategory.takeIf { it?.isNotEmpty() == true }?.let { filtered.filterBySearchQuery() } ?: filtered
        val categories = filtered.takeIf { it.isNotEmpty() } ?: listWithHeaders
        emitContent(ChecklistEvent.GroupsFiltered(getHeader(), listWithHeaders, categories.extractCategories(), resetToFirst))
    }

    private fun emitCompletedFiltered(resetToFirst: Boolean) {
        val filtered = taskGroups.filterByTab()
        val listWithHeaders = selectedCategory.takeIf { it?.isNotEmpty() == true }?.let { filtered.filterBySearchQuery() } ?: filtered
        val categories = filtered.takeIf { it.isNotEmpty() } ?: listWithHeaders
        emitContent(ChecklistEvent.GroupsFiltered(getHeader(), listWithHeaders, categories.extractCategories(), resetToFirst))
    }

    private fun emitSearchResults(
        groups: List<TaskGroupItem>,
        taskId: Int,
    ) {
        // If the selected category has no items left, for example after the last pending task in
        // it is completed on tab 0, setSearchQuery(null) clears the filter and the whole tab is
        // emitted instead.
        val filtered = groups.filterByTab()
        val searchFiltered = selectedCategory.takeIf { it?.isNotEmpty() == true }?.let { filtered.filterBySearchQuery() } ?: filtered
        val listWithHeaders = searchFiltered.ifEmpty {
            setSearchQuery(null)
            filtered
        }

        val categories = filtered.takeIf { it.isNotEmpty() } ?: listWithHeaders
        // TaskChanged carries the changed task's id along with the header, the groups and the
        // categories.
        emitContent(
            ChecklistEvent.TaskChanged(
                taskId,
                getHeader(),
                listWithHeaders,
                categories.extractCategories(),
            ),
        )
    }

    /**
     * Used by hideTask. It applies the same clear-the-filter fallback as emitSearchResults but
     * emits TaskDeleted, which has no id.
     */
    private fun emitCompletedTasks(groups: List<TaskGroupItem>) {
        val filtered = groups.filterByTab()
        val listWithHeaders = selectedCategory.takeIf { it?.isNotEmpty() == true }?.let { filtered.filterBySearchQuery() } ?: filtered
        val searchFiltered = listWithHeaders.ifEmpty {
            setSearchQuery(null)
            filtered
        }

        val categories = filtered.takeIf { it.isNotEmpty() } ?: searchFiltered
        emitContent(
            ChecklistEvent.TaskDeleted(getHeader(), searchFiltered, categories.extractCategories()),
        )
    }

    /**
     * Emits only the tab-filtered groups, with no header or category list.
     */
    private fun emitFilteredList(groups: List<TaskGroupItem>) {
        val filtered = groups.filterByTab()
        emitContent(ChecklistEvent.TasksFilteredByCategory(filtered))
    }

    private fun List<TaskGroupItem>.updateMatchingTasks(
        taskId: Int,
        completed: Boolean? = null,
        removed: Boolean? = null,
    ) {
        // Every item with the id is changed, in every group where it appears. A null argument
        // leaves that flag as it is, and an unknown id changes nothing.
        for (taskGroupItem in this) {
            val matchingTasks = taskGroupItem.taskGroup.items.asSequence()
                .filter { it.taskId == taskId }
                .toList()

            matchingTasks.forEach { taskItem ->
                completed?.let { taskItem.isCompleted = it }
                removed?.let { taskItem.isRemoved = it }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the subscriptions collected with addTo, so fetch and status callbacks no longer
        // write to the LiveData after the ViewModel is cleared.
        disposables.dispose()
    }

    private fun setTabIndex(position: Int) {
        tabIndex = position
    }

    override val selectedTaskType: Int
        get() = tabIndex

    override val viewState: MutableLiveData<ViewState>
        get() = viewStateLiveData

    override val taskGroups: MutableList<TaskGroupItem>
        get() = entriesState

    override fun refreshTasks(
        taskType: Int,
        showLoading: Boolean,
    ) {
        // While a Waiting event is the current value, a fetch is taken to be running, so another
        // refresh is ignored until content or an error replaces it.
        if (isContentShown()) return
        // Uses the parameter, which shadows the field of the same name; the field only controls
        // tracking.
        emitLoadingFlag(showLoading)
        // Set before fetching, because applyTasksResult filters by the tab index that is current
        // when the result arrives.
        setTabIndex(taskType)
        // Errors thrown by the fetch become a Failure, so the subscriber always gets a result and
        // needs no error handler.
        getAllTasksUC.fetch(TaskResponse::class)
            .onErrorResumeNext { throwable ->
                Single.just(Failure(ErrorResponse.Unexpected(throwable)))
            }
            .subscribeOn(ioScheduler)
            .doOnSuccess {
                // Runs before observeOn, so on the IO scheduler. Tracking happens only while the
                // flag is set, and it then clears the flag, so a plain refresh after a tracked one
                // is not tracked again.
                if (it is Success && isTrackingEnabled()) {
                    trackInWebUC.track(it.value.trackingInfo)
                    setPullToRefresh(false)
                }
            }
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Failure -> emitError(result.error.mapError())

                    is Success -> {
                        // Kept for the banner getter; the Failure branch leaves the earlier
                        // response in place.
                        taskResponse = result.value
                        taskResponse?.toTasksResult()?.applyTasksResult()
                    }
                }
            }
            .addTo(disposables)
    }

    private fun emitContent(value: ChecklistEvent) {
        viewStateLiveData.value = ViewState.Content(value)
    }

    private fun emitError(response: ErrorResponse) {
        viewStateLiveData.value = ViewState.Error(response)
    }

    private fun emitLoadingFlag(show: Boolean) {
        viewStateLiveData.value = ViewState.Content(ChecklistEvent.Waiting(show))
    }

    /**
     * A null response or a missing header yields counts of 0 and an empty group list.
     */
    private fun TaskResponse?.toTasksResult(): TaskResponseBridge {
        val header = Header(
            this?.header?.totalTasks ?: 0,
            this?.header?.completedTasks ?: 0,
        )
        val taskGroups = this?.taskGroups
            ?.map { taskGroup ->
                TaskGroupItem(taskGroup)
            }
            .orEmpty()
        return TaskResponseBridge(header, taskGroups)
    }
    private fun TaskResponseBridge.applyTasksResult() {
        // The header and the group list are updated in place, so the instances returned by
        // getHeader and taskGroups stay the same.
        getHeader().copyStats(header)
        this@ChecklistPresenter.taskGroups.clear()
        this@ChecklistPresenter.taskGroups.addAll(taskGroups)
        // Tab indexes outside 0..2 emit nothing here.
        when (selectedTaskType) {
            0 -> emitDefaultState(false)
            1 -> emitPendingFiltered(false)
            2 -> emitCompletedFiltered(false)
        }
    }

    override fun showNoTasks() {
        // The category filter runs first and the tab filter runs inside emitFilteredList. Both
        // filter item by item, so their order does not change the result.
        val filtered = taskGroups
        val newFiltered = selectedCategory.takeIf { it?.isNotEmpty() == true }?.let {
            filtered.filterBySearchQuery()
        } ?: filtered
        emitFilteredList(newFiltered)
    }

    override fun hideTask(taskId: Int) {
        getHeader().decrementCounts()
        // Removal only sets a flag, so undoDeleteTask can restore the task without a refetch.
        // decrementCounts lowers the total but never the completed count.
        taskGroups.updateMatchingTasks(taskId, removed = true)
        // Emits TaskDeleted. Only local state changes here; the server call is made by deleteTask.
        emitCompletedTasks(taskGroups)
    }

    /**
     * Sets the category filter that selectedCategory returns. Null or empty disables filtering.
     */
    override fun setSearchQuery(category: String?) {
        categoryFilter = category
    }

    override fun undoDeleteTask(taskId: Int) {
        // The total goes back up only if it is above zero, following incrementCounts.
        getHeader().incrementCounts()
        taskGroups.updateMatchingTasks(taskId, removed = false)
        // Emits the current tab again with resetToFirst set, just as a tab selection would.
        selectTaskType(selectedTaskType)
    }

    override fun updateTaskStatus(taskId: Int, completed: Boolean) {
        // The header and items change and are emitted before the use case runs, so the list shows
        // the new status at once.
        getHeader().updateCompletion(completed)
        taskGroups.updateMatchingTasks(taskId, completed = completed)
        emitSearchResults(taskGroups, taskId)

        val completionSource =
            when (completed) {
                true -> completeTaskUC.execute(taskId)
                false -> incompleteTaskUC.execute(
                    taskId,
                )
            }

        // Thrown errors become a NotChanged failure. On any failure, doOnSuccess first starts a
        // refetch, and the subscriber then emits the mapped error, which replaces whatever state
        // that refetch emitted.
        completionSource
            .onErrorResumeNext { throwable -> Single.just(Failure(UseCaseError.NotChanged(throwable))) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSuccess {
                if (it is Failure) {
                    refreshTasks()
                } else if (it is Success && completed) {
                    // Posts the task id as text, only after a successful change to completed.
                    sharedEvents.observeCountryCode().postValue(ConsumableEvent(taskId.toString()))
                }
            }
            .subscribe { result ->
                if (result is Failure) {
                    emitError(result.error.mapError())
                }
            }
            .addTo(disposables)
    }

    override fun setPullToRefresh(pullToRefresh: Boolean) {
        showLoading = pullToRefresh
    }

    override fun dismissObvabexBanner() {
        hideTaskObvabexBannerUseCase.dismiss()
    }

    override fun deleteTask(taskId: Int) {
        // Changes no local lists or counts. A failure, thrown or returned, refetches the list and
        // then emits the mapped error.
        deleteTaskUC.delete(taskId)
            .onErrorResumeNext { throwable ->
                Single.just(Failure(DeleteOnlineError.NotDeleted(throwable)))
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSuccess {
                if (it is Failure) {
                    refreshTasks()
                }
            }
            .subscribe { result ->
                if (result is Failure) {
                    emitError(result.error.mapError())
                }
            }
            .addTo(disposables)
    }

    override val obvabexBanner: TaskResponse.ObvabexBanner?
        get() {
            // The banner from the last loaded response is returned only when the policy allows it.
            // It is null before the first successful fetch.
            val hasBanner = getObvabexBannerVisibilityUseCase.shouldShow(5)
            return if (hasBanner) taskResponse?.obvabexBanner else null
        }

    /**
     * Reads the field that setPullToRefresh writes and that refreshTasks clears after tracking.
     */
    private fun isTrackingEnabled(): Boolean = showLoading

    override fun trackInteraction(label: String) {
        // Both tracking calls use the same screen name and differ only in the action constant.
        trackInWebUC.sendEvent(DISCIPLINE_SCREEN_NAME, SWIPE, label)
    }

    override fun trackEvent(label: String) {
        trackInWebUC.sendEvent(DISCIPLINE_SCREEN_NAME, CLICK, label)
    }

    override fun showEmptyState() {
        refreshTasks()
    }

    override fun selectTaskType(taskType: Int) {
        // The tab must be set first, since every emit path reads it through filterByTab.
        setTabIndex(taskType)
        when (taskType) {
            0 -> emitDefaultState(resetToFirst = true)
            1 -> emitPendingFiltered(resetToFirst = true)
            2 -> emitCompletedFiltered(resetToFirst = true)
        }
    }

    /**
     * Status and delete failures are wrapped in ChangeOutcome types, and a missing task list
     * becomes Unexpected. Any other error passes through unchanged.
     */
    private fun ErrorResponse.mapError(): ErrorResponse = when (this) {
        is TaskListError.TaskListNotFoundError -> ErrorResponse.Unexpected(this)
        is UseCaseError.NotChanged -> ChangeOutcome.NotChanged(this)
        is DeleteOnlineError.NotDeleted -> ChangeOutcome.NotDeleted(this)
        else -> this
    }

    /**
     * Always the same lazy instance, so the next emitted event reports whatever in-place changes
     * were made to it.
     */
    private fun getHeader(): Header = headerState

    /**
     * Screen name and action labels passed to sendEvent.
     */
    companion object {
        private const val DISCIPLINE_SCREEN_NAME = "Checklist"
        private const val CLICK = "a-click"
        private const val SWIPE = "a-swipe"
    }
}
