/*
 * Shows a checklist of tasks in groups, with a progress header, category chips, an optional banner
 * and a task-type selector, all redrawn from the presenter's `viewState` LiveData. Each `Content`
 * emission carries a `ChecklistEvent` that decides which parts are rebound, and errors become
 * either a snackbar or the full error view. User actions (swipes, check boxes, toolbar items, the
 * type sheet and the modal dialogs) call the presenter and then wait for the next emitted state to
 * redraw. Dialog callbacks leave pending ids or a scroll flag that the next list update consumes
 * once. Bindings exist only between `onViewCreated` and `onDestroyView`, so every view access uses
 * safe calls.
 */
package planner.checklist.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import eu.davidea.flexibleadapter.FlexibleAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ErrorMessageFormatter
import app.LifecycleListener
import app.core.screen.LocationTarget
import n.a.h.v.util.gone
import n.a.h.v.util.visibleOrGone
import n.a.h.v.util.visible
import app.events.api.AppEvents
import app.events.model.ConsumableEvent
import app.navigation.impl.Navigator
import app.navigation.model.ModalScreen
import app.snackbar.model.SnackbarAction
import app.ui.util.showInCustomPosition
import app.ui.util.setSafeOnClickListener
import app.ui.util.customSnackbar
import app.web.config.ConnectionStateProvider
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem
import net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities.Header
import planner.checklist.R
import app.planner.tasks.binding.ChecklistBinding
import app.planner.tasks.binding.CloseableCardBinding
import app.planner.tasks.binding.EmptyTasksBinding
import app.planner.tasks.binding.TaskChipFiltersBinding
import app.planner.tasks.binding.TaskTypeBinding
import app.planner.tasks.binding.TasksProgressBinding
import checklist.tasks.adapter.TaskGroupItem
import checklist.tasks.adapter.TaskListAdapter
import checklist.tasks.adapter.TaskRow
import checklist.tasks.adapter.TaskSwipeCallback
import app.checklist.task.holders.ChecklistTaskBaseHolder
import app.checklist.typeselector.TaskTypeSelectorSheet
import app.checklist.state.ChangeOutcome
import app.checklist.state.ChecklistEvent
import app.checklist.state.ChecklistPresenter
import app.checklist.state.ChecklistView
import planner.checklist.obvabex.AddObvabexTasksDialog
import app.checklist.search.TaskSearchFragment
import checklist.task.manage.ManageTaskFragment
import app.planner.checklist.taskdetail.TaskDetailFragment
import app.checklist.format.formatHeaderCounter

/**
 * Screen host for the checklist. It also takes part in location targeting, modal handling and
 * visibility callbacks through the implemented interfaces.
 */
class ChecklistFragment : Fragment(R.layout.fragment_checklist), LocationTarget, ModalScreen,
    LifecycleListener {

    /**
     * Koin creates a `ChecklistPresenter` view model, but the fragment only talks to it through
     * the `ChecklistView` type.
     */
    private val checklistViewModel: ChecklistView by viewModel<ChecklistPresenter>()
    private val navigator: Navigator by inject()
    private val sharedEvents: AppEvents by inject()

    /**
     * Root binding; the five bindings below are child bindings taken from it in `onViewCreated`,
     * and all six are cleared together in `onDestroyView`.
     */
    private var binding: ChecklistBinding? = null
    private var categoryBinding: TaskChipFiltersBinding? = null
    private var bottomBarBinding: TaskTypeBinding? = null
    private var progressBinding: TasksProgressBinding? = null
    private var contentBinding: EmptyTasksBinding? = null
    private var bannerBinding: CloseableCardBinding? = null

    /**
     * Set only by `newInstance`. A fragment the system recreates through the no-arg constructor
     * keeps it null, so legacy checks fall back to false.
     */
    private var legacyInfoProvider: ConnectionStateProvider? = null
    /**
     * Non-null only while a type selector sheet is open. This stops a second sheet from opening,
     * and each of the sheet's three callbacks clears it.
     */
    private var filterDialog: TaskTypeSelectorSheet? = null

    /**
     * Id stored by the task detail pair callback; the next `updateTaskList` turns it into the
     * adapter's `swipedPosition` and resets it to null.
     */
    private var pendingChangedTaskId: Int? = null
    /**
     * Id of a task just created; the next `updateTaskList` uses it to set a pending position and
     * highlight the row, then resets it.
     */
    private var pendingCreatedTaskId: Int? = null
    /**
     * Set when the postpone dialog completes; the next `GroupsFiltered` render scrolls to the
     * first postponed row and clears it.
     */
    private var pendingPostponedScroll: Boolean = false

    companion object {
        /**
         * Besides the instance field, this also stores the provider in a static field on
         * `TaskListAdapter`, which is shared by every adapter.
         */
        fun newInstance(legacyInfoProvider: ConnectionStateProvider): ChecklistFragment {
            return ChecklistFragment().also {
                it.legacyInfoProvider = legacyInfoProvider
                TaskListAdapter.legacyInfoProvider = legacyInfoProvider
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child bindings must be assigned before `setupViews`, because the toolbar, tabs and
        // recycler setup all read them.
        binding = ChecklistBinding.bind(view).also {
            categoryBinding = it.chipFilters
            bottomBarBinding = it.typeSelector
            progressBinding = it.progressBar
            contentBinding = it.emptyListView
            bannerBinding = it.bannerObvabexTasks
        }
        setupViews(view)
        observeViewState()
        // First load for whichever task type the presenter already holds, so a retained presenter
        // keeps its tab after the view is recreated.
        checklistViewModel.refreshTasks(checklistViewModel.selectedTaskType)
    }

    private fun observeViewState() {
        // Observing with `viewLifecycleOwner` stops delivery once the view is destroyed, while the
        // bindings are null. The loading view follows `Loading`, and the error view is hidden on
        // every emission before the state type is checked.
        checklistViewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            binding?.loadingView?.visibleOrGone(state is ViewState.Loading)
            binding?.errorView?.gone()

            when (state) {
                is ViewState.Content<*> -> {
                    renderState(state)
                    // The type selector stays unclickable while a `Waiting` event is shown and
                    // becomes clickable again on any other content.
                    setBottomBarClickListener(state.value !is ChecklistEvent.Waiting)
                }
                is ViewState.Error<*> -> {
                    // Clears a pull-to-refresh spinner that would otherwise keep spinning after a
                    // failed refresh.
                    binding?.swipeRefresh?.isRefreshing = false
                    setBottomBarClickListener(true)
                    renderError(state)
                }
                is ViewState.Loading -> {
                    binding?.swipeRefresh?.isRefreshing = false
                    setBottomBarClickListener(false)
                    binding?.errorView?.hide()
                }
                else -> Unit
            }
        })
    }

    /**
     * The refresh layout and the empty view start hidden; the first task-carrying event makes the
     * refresh layout visible again.
     */
    private fun setupViews(view: View) {
        binding?.toolbar?.let(::setupToolbar)
        bindTabs()
        setupRecycler(view)
        binding?.errorView?.attachRetryListener(checklistViewModel, this)
        binding?.swipeRefresh?.gone()
        contentBinding?.clEmptyTasks?.gone()
    }

    private fun setupToolbar(toolbar: MaterialToolbar) {
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.search -> {
                    // All tasks of all groups are flattened into one list. An empty result becomes
                    // null, so the search dialog does not open when there are no tasks.
                    val tasks = checklistViewModel.taskGroups
                        .flatMap { it.taskGroup.items }
                        .ifEmpty { null }

                    tasks?.let { openTaskListDialog(it, animate = legacyInfoProvider?.isLegacy() ?: false) }
                    true
                }
                R.id.create -> {
                    checklistViewModel.trackEvent(getString(R.string.tracking_checklist_home_create_task))
                    openCreateTask()
                    true
                }
                else -> false
            }
        }

        toolbar.setNavigationOnClickListener { navigator.navigateBack() }
        // A tap on the toolbar itself scrolls the content back to the top and expands the app bar.
        toolbar.setSafeOnClickListener {
            binding?.contentScroll?.fullScroll(View.FOCUS_UP)
            binding?.appBar?.setExpanded(true)
        }
    }

    /**
     * Banner content comes from the presenter, and a null value hides the banner. Closing it tells
     * the presenter and hides the view at once, without waiting for a new state.
     */
    private fun bindObvabexBanner() {
        val banner = bannerBinding ?: return
        val data = checklistViewModel.obvabexBanner
        banner.root.visibleOrGone(data != null)

        banner.titleView.text = data?.title
        banner.buttonView.text = data?.buttonTitle
        banner.buttonView.setSafeOnClickListener { openPostponeDialog() }
        banner.closeIcon.setSafeOnClickListener {
            checklistViewModel.dismissObvabexBanner()
            banner.root.gone()
        }
    }

    private fun bindTabs() {
        bottomBarBinding?.taskTypeValue?.let { view ->
            applyTabTitle(view, checklistViewModel.selectedTaskType)
        }
        bottomBarBinding?.taskTypeContainer?.setSafeOnClickListener { showFilterDialog() }
    }

    /**
     * Maps the tab index to a title: 0 is to-do, 1 is done, 2 is all, and any other value falls
     * back to to-do. The text then has spaces replaced by hyphens, is lowercased and gets its
     * first letter capitalised, so "ALL TASKS" would become "All-tasks".
     */
    private fun applyTabTitle(view: TextView?, tabIndex: Int) {
        view?.apply {
            text = getString(
                when (tabIndex) {
                    0 -> R.string.checklist_home_tab_todo
                    1 -> R.string.checklist_home_tab_done
                    2 -> R.string.checklist_home_tab_all
                    else -> R.string.checklist_home_tab_todo
                }
            ).replace(" ", "-").toLowerCase().capitalize()
        }
    }

    /**
     * The counter text is built from the completed and total counts. For 3 of 8 tasks, the bar
     * gets max 8 and progress 3.
     */
    private fun bindHeader(header: Header) {
        val templateText = getString(R.string.hsc_checklist_amount, header.completedTasks, header.totalTasks)
        progressBinding?.counterView?.text =
            templateText.formatHeaderCounter(header.completedTasks, header.totalTasks)

        progressBinding?.progressBar?.apply {
            max = header.totalTasks
            progress = header.completedTasks
        }
        // The accent tint is applied only when the progress drawable is a `LayerDrawable` that has
        // an `android.R.id.progress` layer.
        context?.let { ctx ->
            (progressBinding?.progressBar?.progressDrawable as? LayerDrawable)
                ?.findDrawableByLayerId(android.R.id.progress)
                ?.setTint(ContextCompat.getColor(ctx, R.color.color_accent))
        }
    }

    /**
     * Hides the chip row when there are fewer than two categories, because a single category plus
     * "all" offers no real choice. Otherwise it rebuilds every chip from scratch on each call.
     */
    private fun bindCategoryChips(filters: MutableList<String>) {
        if (filters.size < 2) {
            categoryBinding?.container?.gone()
            return
        }
        categoryBinding?.container?.visible()

        categoryBinding?.chipGroup?.apply {
            // Existing chips and their checked state are cleared first, so repeated renders do not
            // stack duplicate chips.
            clearCheck()
            removeAllViews()
            // The "all" label becomes index 0 of the caller's list (a copy of the event's), and later
            // indices shift by one.
            filters.add(0, getString(R.string.checklist_home_tab_all))
            // With `filters` = ["Home", "Work"], the chips are "all", "Home" and "Work". If
            // `selectedCategory` is "Work", that chip is checked; if it is null, the "all" chip at
            // index 0 is checked.
            filters.forEachIndexed { index, category ->
                val chip = layoutInflater.inflate(R.layout.view_chip, this, false) as Chip
                chip.text = category
                addView(chip)

                // The checked chip is given the shared id `chipAllCategoryFilter` so that `check`
                // can select it. If `selectedCategory` matches none of the chips, nothing is
                // checked.
                checklistViewModel.selectedCategory?.let {
                    if (category == it) {
                        chip.id = R.id.chipAllCategoryFilter
                        check(R.id.chipAllCategoryFilter)
                    }
                } ?: run {
                    if (index == 0) {
                        chip.id = R.id.chipAllCategoryFilter
                        check(R.id.chipAllCategoryFilter)
                    }
                }

                // The listener is attached after `check` has run for this chip, so the initial
                // selection does not call back into the presenter.
                chip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        val selectedChip = chip.text.toString()
                        // Choosing the "all" chip clears the category query (null), and any other
                        // chip uses its own text as the query.
                        checklistViewModel.setSearchQuery(
                            if (selectedChip == getString(R.string.checklist_home_tab_all)) null else selectedChip
                        )
                        checklistViewModel.showNoTasks()
                    }
                }
            }
        }
    }

    /**
     * Besides handing the groups to the adapter, it shows the empty view for an empty list and
     * stops the refresh and loading indicators.
     */
    private fun updateTaskList(groups: List<TaskGroupItem>, animate: Boolean = true) {
        contentBinding?.clEmptyTasks?.visibleOrGone(groups.isEmpty())
        binding?.swipeRefresh?.isRefreshing = false
        binding?.loadingView?.gone()

        // The pending ids are converted to flat positions against the new groups, before
        // `setTasks` runs, and are cleared so they apply to one update only.
        pendingChangedTaskId?.let { changedId ->
            (binding?.tasksList?.adapter as? TaskListAdapter)?.swipedPosition = findPositionOfTask(groups, changedId)
            pendingChangedTaskId = null
        }

        pendingCreatedTaskId?.let { createdId ->
            (binding?.tasksList?.adapter as? TaskListAdapter)?.pendingPosition = findPositionOfTask(groups, createdId)
            // The highlight flag is set on the task item inside the new groups, so the adapter
            // sees it when it binds that row.
            findTaskItem(groups, createdId)?.highlight = true
            pendingCreatedTaskId = null
        }

        (binding?.tasksList?.adapter as? TaskListAdapter)?.setTasks(groups, animate)
    }

    /**
     * Counts one row per group header plus one per task. With groups A (2 tasks) and B (1 task),
     * A's header is 0, its tasks are 1 and 2, B's header is 3 and B's task is 4. A null or missing
     * id gives -1.
     */
    private fun findPositionOfTask(list: List<TaskGroupItem>, taskId: Int?): Int {
        var pos = -1
        list.forEach { group ->
            pos++
            group.taskGroup.items.forEach { item ->
                pos++
                if (taskId != null && item.taskId == taskId) return pos
            }
        }
        return -1
    }

    /**
     * Returns the first task with the given id across all groups, or null if there is none.
     */
    private fun findTaskItem(list: List<TaskGroupItem>, taskId: Int): TaskItem? {
        list.forEach { group ->
            group.taskGroup.items.forEach { item ->
                if (item.taskId == taskId) return item
            }
        }
        return null
    }

    /**
     * Hides the error view, then rebinds only the parts that the event type carries.
     */
    private fun renderState(viewState: ViewState.Content<*>) {
        binding?.errorView?.hide()
        when (viewState.value) {
            is ChecklistEvent.Waiting -> {
                // A `Waiting` event only toggles the loading view, and returns early when it
                // already has the requested visibility.
                val show = (viewState.value as? ChecklistEvent.Waiting)?.showLoading == true
                val vis = if (show) android.view.View.VISIBLE else android.view.View.GONE
                if (binding?.loadingView?.visibility == vis) return
                binding?.loadingView?.visibility = vis
            }
            is ChecklistEvent.GroupsFiltered -> {
                // `GroupsFiltered` rebinds the header, list, chips and banner. The filters are
                // copied because `bindCategoryChips` inserts into the list it gets.
                binding?.swipeRefresh?.visible()
                (viewState.value as ChecklistEvent.GroupsFiltered).let { state ->
                    bindHeader(state.header)
                    updateTaskList(state.groups, state.animateItems)
                    bindCategoryChips(state.filters.toMutableList())
                    bindObvabexBanner()
                    // The scroll runs after `updateTaskList`, so the search for the postponed row
                    // uses the newly set items.
                    if (pendingPostponedScroll) {
                        scrollToPostponedTask()
                        pendingPostponedScroll = false
                    }
                }
            }
            is ChecklistEvent.TaskChanged -> {
                binding?.swipeRefresh?.visible()
                (viewState.value as ChecklistEvent.TaskChanged).let { state ->
                    bindHeader(state.header)
                    updateTaskList(state.groups)
                    bindCategoryChips(state.filters.toMutableList())
                    // The highlight runs after the list update, so it looks the changed row up
                    // among the items just set.
                    highlightTaskRow(state)
                }
            }
            is ChecklistEvent.TaskDeleted -> {
                binding?.swipeRefresh?.visible()
                (viewState.value as ChecklistEvent.TaskDeleted).let { state ->
                    bindHeader(state.header)
                    updateTaskList(state.groups)
                    bindCategoryChips(state.filters.toMutableList())
                }
            }
            is ChecklistEvent.TasksFilteredByCategory -> {
                (viewState.value as ChecklistEvent.TasksFilteredByCategory).let { state ->
                    updateTaskList(state.groups)
                }
            }
        }
    }

    /**
     * Status-change and deletion failures only show a snackbar and keep the current list. Any
     * other error fills the error view, which is flagged as a network error only for `NoInternet`.
     */
    private fun renderError(exception: ViewState.Error<out Throwable>) {
        when (exception.error) {
            is ChangeOutcome.NotChanged -> showErrorSnackbar(R.string.checklist_error_status_not_changed)
            is ChangeOutcome.NotDeleted -> showErrorSnackbar(R.string.checklist_error_task_not_deleted)
            else -> {
                val isNetworkError = exception.error is ErrorResponse.NoInternet
                val errorData = ErrorMessageFormatter().format(
                    !isNetworkError,
                    "ChecklistFragment",
                    null
                )
                binding?.errorView?.showError(isNetworkError, errorData)
            }
        }
    }

    /**
     * Announces the creation flow on the shared events, then opens the manage dialog. On a result,
     * it stores the new id for the next list update to highlight, shows a success snackbar and
     * reloads the tasks.
     */
    private fun openCreateTask() {
        sharedEvents.observeTaskCreation().postValue(ConsumableEvent(true))
        val manageFragment = ManageTaskFragment()
        manageFragment.setOnResultListener { taskId ->
            pendingCreatedTaskId = taskId
            activity?.let {
                var body = getString(R.string.checklist_task_created)
                it.customSnackbar(
                    
                    body,
                    textColor = R.color.white,
                    backgroundColor = R.color.green_check,
                    icon = R.drawable.ic_check_white_18dp,
                    callback = createSnackbarCallback()
                )?.showInCustomPosition(getSnackbarOffset())
            }
            checklistViewModel.refreshTasks()
        }
        manageFragment.show(parentFragmentManager, ManageTaskFragment::class.java.simpleName)
    }

    private fun openPostponeDialog() {
        // The completion callback sets the scroll flag before refreshing, so the `GroupsFiltered`
        // produced by that refresh scrolls to the postponed task.
        val dialog = AddObvabexTasksDialog.newInstance {
            pendingPostponedScroll = true
            checklistViewModel.refreshTasks(checklistViewModel.selectedTaskType, true)
        }
        dialog.show(parentFragmentManager, AddObvabexTasksDialog::class.java.simpleName)
    }

    /**
     * Opens the detail modal at the task's current adapter position (-1 if it is not in the list).
     * The back callback reports a missing item, the item callback reports a deletion at a
     * position, and the pair callback reports a status change; each ends with a reload.
     */
    private fun openTaskDetail(taskId: Int) {
        val taskDetailFragment = TaskDetailFragment.newInstance(taskId)
        taskDetailFragment.setOnBackListener {
            navigator.navigateBack()
            activity?.let {
                var body = getString(R.string.checklist_error_item_not_found)
                it.customSnackbar(
                    
                    body,
                    textColor = R.color.white,
                    backgroundColor = R.color.color_error,
                    callback = createSnackbarCallback()
                )?.showInCustomPosition(getSnackbarOffset())
            }
        }
        // The reported position goes to the adapter as `swipedPosition` before the reload, so the
        // adapter knows which row was removed.
        taskDetailFragment.setOnItemSelectedListener { position ->
            (binding?.tasksList?.adapter as? TaskListAdapter)?.swipedPosition = position

            activity?.let {
                var body = getString(R.string.checklist_task_deleted)
                it.customSnackbar(
                    
                    body,
                    textColor = R.color.white,
                    backgroundColor = R.color.green_check,
                    icon = R.drawable.ic_check_white_18dp,
                    callback = createSnackbarCallback()
                )?.showInCustomPosition(getSnackbarOffset())
            }

            checklistViewModel.refreshTasks()
        }
        // The changed task id is also kept, so `updateTaskList` can recompute its position against
        // the reloaded groups.
        taskDetailFragment.setOnPairSelectedListener { pos, changedTaskId ->
            pendingChangedTaskId = changedTaskId
            (binding?.tasksList?.adapter as? TaskListAdapter)?.swipedPosition = pos
            checklistViewModel.refreshTasks()
        }
        taskDetailFragment.setSelectedPosition(findTaskPosition(taskId))
        navigator.openModal(taskDetailFragment, "TASK_DETAIL_FRAGMENT")
    }

    /**
     * Closing the search dialog reselects the current task type, which runs that type's filtering
     * again. A selected entry opens the detail modal with the value the dialog reports.
     */
    private fun openTaskListDialog(tasks: List<TaskItem>, animate: Boolean) {
        val dialog = TaskSearchFragment.newInstance(tasks, animate)
        dialog.setOnDismissListener { checklistViewModel.selectTaskType(checklistViewModel.selectedTaskType) }
        dialog.setOnItemSelectedListener { pos -> openTaskDetail(pos) }
        dialog.show(parentFragmentManager, dialog.javaClass.simpleName)
    }

    /**
     * Bar height plus normal spacing, so snackbars appear above the bottom bars instead of
     * covering them.
     */
    private fun getSnackbarOffset(): Float {
        return resources.getDimension(R.dimen.bars_height) + resources.getDimension(R.dimen.spacing_normal)
    }

    /**
     * Each snackbar shown here posts shown and dismissed events to `AppEvents`, so other observers
     * can react to snackbars appearing or leaving.
     */
    private fun createSnackbarCallback(): Snackbar.Callback = object : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar?, event: Int) {
            super.onDismissed(snackbar, event)
            sharedEvents.observeSnackbarDismissed().postValue(ConsumableEvent(true))
        }

        override fun onShown(snackbar: Snackbar?) {
            super.onShown(snackbar)
            sharedEvents.observeSnackbarShown().postValue(ConsumableEvent(true))
        }
    }

    /**
     * Uses `FlexibleAdapter`'s global position, which includes header rows. It returns -1 when no
     * adapter is set or the task is not among the current items.
     */
    private fun findTaskPosition(taskId: Int): Int {
        val adapter = binding?.tasksList?.adapter as? FlexibleAdapter<*> ?: return -1
        val taskRow = adapter.currentItems
            .firstOrNull { it is TaskRow && it.taskItem?.taskId == taskId } as? TaskRow
        return taskRow?.let { adapter.getGlobalPositionOf(it) } ?: -1
    }

    /**
     * Brings the first postponed task row to the top of the list (offset 0); nothing happens if no
     * row is postponed.
     */
    private fun scrollToPostponedTask() {
        val adapter = binding?.tasksList?.adapter as? FlexibleAdapter<*> ?: return
        val taskRow = adapter.currentItems
            .firstOrNull { it is TaskRow && it.taskItem?.isPostponed == true } as? TaskRow
        val position = taskRow?.let { adapter.getGlobalPositionOf(it) } ?: -1
        if (position >= 0) {
            (adapter.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Fixed size is set because row changes are not expected to resize the list. The adapter
     * callbacks map a right swipe to completion, a left swipe to deletion with undo, and a check
     * box toggle to a status update.
     */
    private fun setupRecycler(view: android.view.View) {
        binding?.tasksList?.let { rv ->
            rv.setHasFixedSize(true)
            rv.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            rv.adapter = TaskListAdapter(
                onTaskClickedAction = { taskId ->
                    checklistViewModel.trackEvent(getString(R.string.tracking_checklist_home_task_detail))
                    openTaskDetail(taskId)
                },
                onTaskSwipedRightAction = { taskId, _ ->
                    checklistViewModel.trackInteraction(getString(R.string.tracking_checklist_home_item_completed))
                    checklistViewModel.updateTaskStatus(taskId, true)
                },
                onTaskSwipedLeftAction = { taskId, _ ->
                    checklistViewModel.trackInteraction(getString(R.string.tracking_checklist_home_item_deleted))
                    removeTask(taskId)
                },
                requestOpenUrlAction = { url -> sharedEvents.observeOpenUrl().value = ConsumableEvent(url) },
                refreshLayout = binding?.swipeRefresh,
                onCheckClickedAction = { taskId, isChecked ->
                    if (isChecked) {
                        // Only checking a task is tracked; unchecking updates the status without a
                        // tracking event.
                        checklistViewModel.trackEvent(getString(R.string.tracking_checklist_home_item_completed))
                    }
                    checklistViewModel.updateTaskStatus(taskId, isChecked)
                }
            )
        }

        binding?.swipeRefresh?.apply {
            setColorSchemeColors(android.graphics.Color.WHITE)
            setColorSchemeColors(ContextCompat.getColor(context, R.color.color_accent))
            // A pull-to-refresh disables the type selector until the next `Content` or `Error`
            // re-enables it. It reloads without the loading view because the refresh spinner is
            // already visible.
            setOnRefreshListener {
                setBottomBarClickListener(false)
                checklistViewModel.setPullToRefresh(true)
                checklistViewModel.refreshTasks(showLoading = false)
            }
        }
    }

    /**
     * Disabling removes the listener entirely instead of ignoring clicks, and enabling installs a
     * fresh listener.
     */
    private fun setBottomBarClickListener(enabled: Boolean) {
        if (enabled) {
            bottomBarBinding?.taskTypeContainer?.setSafeOnClickListener { showFilterDialog() }
        } else {
            bottomBarBinding?.taskTypeContainer?.setOnClickListener(null)
        }
    }

    /**
     * Finds the changed row's view holder by its global position. This only has an effect when
     * that row is currently on screen and is a `ChecklistTaskBaseHolder`.
     */
    private fun highlightTaskRow(taskChanged: ChecklistEvent.TaskChanged) {
        (binding?.tasksList?.adapter as? FlexibleAdapter<*>)?.let { adapter ->
            val taskRow = adapter.currentItems.find { it is TaskRow && it.taskItem?.taskId == taskChanged.taskId } as? TaskRow
            if (taskRow != null) {
                val position = adapter.getGlobalPositionOf(taskRow)
                val vh = adapter.recyclerView?.findViewHolderForAdapterPosition(position) as? ChecklistTaskBaseHolder
                vh?.frontView?.let { view ->
                    // Swiped rows in the "all" tab slide back before the list is redrawn
                    if (checklistViewModel.selectedTaskType == 2 && view.translationX != 0f) {
                        ObjectAnimator.ofFloat(view, "translationX", view.translationX, 0f)
                            .apply {
                                // Over 400 ms the front view slides back to 0, and the full redraw
                                // waits until the slide has ended.
                                duration = 400
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        binding?.tasksList?.adapter?.notifyDataSetChanged()
                                    }
                                })
                            }
                            .start()
                    }
                }
            }
        }
    }

    /**
     * Creates and shows a sheet only when none is open. Picking a type clears the category query
     * and chip scroll, selects the type, updates the bar title and tracks the tab that was chosen.
     */
    private fun showFilterDialog() {
        if (filterDialog == null) {
            activity?.let { act ->
                filterDialog = TaskTypeSelectorSheet.create(
                    checklistViewModel.selectedTaskType,
                    { index ->
                        resetTabScroll()
                        checklistViewModel.selectTaskType(index)
                        bottomBarBinding?.taskTypeValue?.let { applyTabTitle(it, index) }
                        filterDialog = null
                        when (index) {
                            0 -> checklistViewModel.trackEvent(getString(R.string.tracking_checklist_home_tab_todo))
                            1 -> checklistViewModel.trackEvent(getString(R.string.tracking_checklist_home_tab_done))
                            2 -> checklistViewModel.trackEvent(getString(R.string.tracking_checklist_home_tab_all))
                        }
                    },
                    { filterDialog = null },
                    { filterDialog = null }
                )
                // The sheet goes on the activity's fragment manager rather than this fragment's
                // parent manager.
                filterDialog?.show(act.supportFragmentManager, TaskTypeSelectorSheet::class.java.simpleName)
            }
        }
    }

    /**
     * Short-lived error snackbar, placed above the bottom bars like the others.
     */
    private fun showErrorSnackbar(messageId: Int) {
        activity?.let {
            it.customSnackbar(
                
                getString(messageId),
                R.color.white,
                R.color.color_error,
                callback = createSnackbarCallback(),
                duration = Snackbar.LENGTH_SHORT
            )?.showInCustomPosition(getSnackbarOffset())
        }
    }

    /**
     * Used when the task type changes, so the category query from the previous type is cleared and
     * the chip row starts from its first chip again.
     */
    private fun resetTabScroll() {
        checklistViewModel.setSearchQuery(null)
        categoryBinding?.scrollView?.scrollTo(0, 0)
    }

    /**
     * The task is only hidden at first, and the real deletion waits until the snackbar is
     * dismissed. Undo restores it through `undoDeleteTask` and marks an undo swipe state with a
     * pending scroll if the adapter is a `TaskSwipeCallback`.
     */
    private fun removeTask(taskId: Int) {
        checklistViewModel.hideTask(taskId)
        activity?.let {
            val message = getString(R.string.checklist_task_deleted)
            it.customSnackbar(
                 message,
                backgroundColor = R.color.green_check,
                action = SnackbarAction(R.string.checklist_undo_delete) {
                    (binding?.tasksList?.adapter as? TaskSwipeCallback)?.apply {
                        swipeState = TaskSwipeCallback.SwipeState.UNDO
                        pendingScroll = true
                    }
                    checklistViewModel.trackEvent(getString(R.string.tracking_checklist_home_undo_deleted))
                    checklistViewModel.undoDeleteTask(taskId)
                },
                callback = createSnackbarCallback()
            )?.apply {
                // The message is white and the undo action green, set on the snackbar built by
                // `customSnackbar`.
                setTextColor(ContextCompat.getColor(context, R.color.white))
                setActionTextColor(ContextCompat.getColor(context, R.color.green_check))
                addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(snackbar: Snackbar?, event: Int) {
                        // The deletion is only confirmed when the undo action was not used
                        if (event != DISMISS_EVENT_ACTION) checklistViewModel.deleteTask(taskId)
                    }
                })
            }?.showInCustomPosition(getSnackbarOffset())
        }
    }

    /**
     * Each visibility change is posted to the shared events as a consumable event.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        sharedEvents.observeVisibilityChanged().postValue(ConsumableEvent(true))
    }

    override fun onDestroyView() {
        // All bindings are dropped before `super.onDestroyView`, so no view is held past the
        // view's lifetime. Later callbacks find null and skip their work.
        this.binding = null
        this.categoryBinding = null
        this.bottomBarBinding = null
        this.progressBinding = null
        this.contentBinding = null
        this.bannerBinding = null
        super.onDestroyView()
    }
}
