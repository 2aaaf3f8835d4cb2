package app.planner.checklist.taskdetail

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import net.wellavik.analytics.lifecycle.base.listener.LifecycleListener
import app.core.screen.LocationTarget
import app.navigation.impl.Navigator
import app.events.model.ConsumableEvent
import app.events.api.AppEvents
import app.util.ext.toDate
import app.util.ext.toString
import net.wellavik.libraries.base.classes.ViewState
import n.a.h.v.remoteconfig.RemoteConfigManager
import app.resources.VendorSearchDialog
import net.wellavik.planner.features.vendor_search.models.VendorSearchCategory
import net.wellavik.planner.multi.checklist.R
import net.wellavik.planner.multi.checklist.presentation.commons.models.Banner
import net.wellavik.planner.multi.checklist.presentation.commons.models.Budget
import net.wellavik.planner.multi.checklist.presentation.commons.models.Deal
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskDetail
import net.wellavik.planner.multi.checklist.presentation.commons.models.vendors.VendorCategory
import app.checklist.addexpense.AddNewExpenseFragment
import checklist.task.manage.ManageTaskFragment
import app.planner.relatedexpense.ui.AddRelatedExpenseFragment
import app.checklist.adapters.ArticleAdapter
import app.checklist.adapters.DealAdapter
import app.checklist.adapters.RecommendedVendorAdapter
import app.checklist.adapters.VendorAdapter
import app.checklist.adapters.holders.RecommendedVendorViewHolder
import net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model.ChecklistEvent
import net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model.TaskDetailResponse
import net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model.TaskDetailResponse.RelatedVendorCategory
import net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model.TaskDetailState
import app.guestlist.view.contract.TaskDetailPresenter
import net.wellavik.planner.multi.checklist.presentation.views.BannerAccommodationView
import net.wellavik.planner.multi.checklist.presentation.views.BannerWebsiteView
import net.wellavik.planner.multi.checklist.presentation.views.PriceView
import net.wellavik.planner.multi.checklist.presentation.views.VendorInfoView
import app.ui.banner.BannerButtonView
import app.dialog.model.AlertDialogButton
import app.ui.util.KeyboardUtils
import app.ui.util.addSpaceBetweenItems
import app.ui.util.customSnackbar
import app.ui.util.dpToPx
import app.ui.util.getDrawable
import app.ui.util.setSafeOnClickListener
import app.ui.util.setVisibleOrGone
import app.ui.util.showProgress
import app.ui.util.strikeText
import net.wellavik.planner.ui.views.banners.BannerGenericView
import net.wellavik.planner.ui.views.check.CheckView
import net.wellavik.planner.ui.views.loading.CorporateLoadingView
import net.wellavik.planner.ui.views.picker.PickerItem
import net.wellavik.planner.ui.views.picker.VendorCategoryPicker
import net.wellavik.planner.ui.views.recommendedvendor.RecommendedVendorView
import net.wellavik.planner.ui.views.simpleimagetext.SimpleImageTextView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DateFormat
import java.util.concurrent.TimeUnit

/**
 * Fragment that displays the detail of a checklist task.
 * 
 * It shows the task title, description, date, category, note and banner, the related
 * vendor category and expense, saved vendors, recommended vendors, related articles and deals.
 * It also lets the user edit, complete or delete the task, edit its note, and link or unlink
 * expenses and vendor categories.
 * 
 * @see Fragment
 * @see LocationTarget
 * @see LifecycleListener
 * @see TaskDetailPresenter
 */
class TaskDetailFragment : Fragment(R.layout.fragment_task_detail), LocationTarget, LifecycleListener {

    /** View cache for findViewById optimization to avoid repeated lookups. */
    private var viewCache: HashMap<Int, View?>? = null
    
    /**
     * Value handed to the presenter when the view is created. Read from the arguments newInstance
     * sets, so a fragment the system recreates keeps it.
     */
    private val startPosition: Int get() = arguments?.getInt(START_POSITION_KEY) ?: 0
    
    /** Position of the task, reported back through the listeners. */
    private var selectedPosition = -1
    
    /** Optional callback invoked when the presenter reports [ChecklistEvent.Completed]. */
    private var onBackListener: (() -> Unit)? = null
    
    /** Optional callback invoked with [selectedPosition] once the task is finished. */
    private var onItemSelectedListener: ((Int) -> Unit)? = null
    
    /** Optional callback invoked with [selectedPosition] and the task id when the task changes. */
    private var onPairSelectedListener: ((Int, Int?) -> Unit)? = null

    /**
     * Presenter for managing task detail state and business logic.
     * Initialized lazily on first access.
     */
    private val taskDetailViewModel: TaskDetailPresenter by viewModel()
    
    /**
     * Adapter for displaying saved vendors list.
     * Initialized lazily on first access.
     */
    private val savedVendorsAdapter: VendorAdapter by inject()
    
    /**
     * Adapter for displaying related articles list.
     * Initialized lazily on first access.
     */
    private val articlesAdapter: ArticleAdapter by inject()
    
    /**
     * Adapter for displaying recommended vendors list.
     * Initialized lazily on first access.
     */
    private val recommendedVendorsAdapter: RecommendedVendorAdapter by inject()
    
    /**
     * Adapter for displaying deals list.
     * Initialized lazily on first access.
     */
    private val dealsAdapter: DealAdapter by inject()
    
    /**
     * Shared ViewModel for cross-fragment communication and event handling.
     * Initialized lazily on first access.
     */
    private val sharedViewModel: AppEvents by inject()
    
    /**
     * Navigator for handling navigation actions.
     * Initialized lazily on first access.
     */
    private val navigator: Navigator by inject()

    /**
     * Callback invoked when the view is created.
     * Sets up views, observes view state, and initializes task detail data.
     * 
     * @param view The root view of the fragment
     * @param savedInstanceState Saved instance state bundle (may be null)
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are set up and the state is observed before the first load is requested, so the
        // first state the presenter emits finds the views ready.
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewState()

        // The start position is handed to the presenter before the load that follows.
        taskDetailViewModel.setStartPosition(startPosition)
        taskDetailViewModel.loadTaskDetail()
    }

    /**
     * Closes this screen by navigating back.
     */
    fun closeScreen() {
        navigator.navigateBack()
    }

    /**
     * Delegates to the default implementation.
     */
    override fun onTrackingStart() {
        super.onTrackingStart()
    }

    /**
     * Delegates to the default implementation.
     */
    override fun onTrackingStop() {
        super.onTrackingStop()
    }

    /**
     * Called when the tracking visibility changes.
     * Posts a visibility change event to the shared ViewModel.
     * 
     * @param visible Whether the tracking target is visible
     */
    override fun onTrackingVisibilityChanged(visible: Boolean) {
        super.onTrackingVisibilityChanged(visible)
        sharedViewModel.observeVisibilityChanged().postValue(ConsumableEvent(true))
    }

    /**
     * Callback invoked when the fragment's view is destroyed.
     * Clears the view cache.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Delegates to the default implementation.
     */
    override fun onTrackingPause() {
        super.onTrackingPause()
    }

    /**
     * Delegates to the default implementation.
     */
    override fun onTrackingResume() {
        super.onTrackingResume()
    }

    /**
     * Delegates to the default implementation.
     */
    override fun onTrackingDestroy() {
        super.onTrackingDestroy()
    }

    /**
     * Clears the view cache.
     * Should be called when the fragment's view is destroyed.
     */
    private fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Gets the selected position.
     * 
     * @return The position of the task
     */
    fun getSelectedPosition(): Int = selectedPosition

    /**
     * Sets the selected position.
     * 
     * @param selectedPosition The position of the task
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    /**
     * Finds a view by ID from the view cache, or from the root view if not cached.
     * 
     * @param id The resource ID of the view to find
     * @return The view if found, null otherwise
     */
    private fun findViewCached(@IdRes id: Int): View? {
        // Creates the cache on first use. It is cleared in onDestroyView so views from a destroyed
        // layout are never returned after the view is recreated.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var found = cache[id]
        // A cached null is treated as a miss, so ids that were not found are looked up again on
        // the next call.
        if (found == null) {
            // Before the view exists or after it is destroyed, lookups return null and nothing is
            // stored.
            val rootView = view ?: return null
            found = rootView.findViewById(id)
            cache[id] = found
        }
        return found
    }
    
    /**
     * Sets the back listener callback.
     * 
     * @param listener The callback to invoke when the presenter reports [ChecklistEvent.Completed]
     */
    fun setOnBackListener(listener: (() -> Unit)?) {
        this.onBackListener = listener
    }
    
    /**
     * Sets the item selected listener callback.
     * 
     * @param listener The callback to invoke once the task is finished
     */
    fun setOnItemSelectedListener(listener: ((Int) -> Unit)?) {
        this.onItemSelectedListener = listener
    }
    
    /**
     * Sets the pair selected listener callback.
     * 
     * @param listener The callback to invoke when the task changes
     */
    fun setOnPairSelectedListener(listener: ((Int, Int?) -> Unit)?) {
        this.onPairSelectedListener = listener
    }
    
    /**
     * Gets the pair selected listener.
     * 
     * @return The pair selected listener callback, or null if not set
     */
    fun getOnPairSelectedListener(): ((Int, Int?) -> Unit)? = onPairSelectedListener

    /**
     * Sets up views and initializes adapters.
     * Configures the toolbar, adapters, RecyclerViews, header visibility
     * and click listeners for various buttons and actions.
     */
    private fun setupViews() {
        findViewCached(R.id.toolbar)?.let { toolbar -> setupToolbar(toolbar as MaterialToolbar) }

        // The dimension in pixels is truncated to an Int for the item spacing.
        val itemSpacing = resources.getDimension(R.dimen.spacing_normal).toInt()

        // setup Saved Vendors adapters
        savedVendorsAdapter.itemClickListener = { vendor -> postUrlEvent(vendor.url) }

        (findViewCached(R.id.rv_saved_vendors) as? RecyclerView)?.apply {
            adapter = savedVendorsAdapter
        }

        (findViewCached(R.id.rv_saved_vendors) as? RecyclerView)?.let {
            it.addSpaceBetweenItems(itemSpacing)
        }

        // setup deals adapter
        dealsAdapter.itemClickListener = { deal ->
            deal.isChecked = true
            
            // The deal is marked checked locally and the list redrawn before the subscription
            // request is sent.
            dealsAdapter.notifyDataSetChanged()
            taskDetailViewModel.trackEvent(getString(R.string.tracking_checklist_detail_accept_deal))
            taskDetailViewModel.subscribeDeal(deal.dealId)
        }

        (findViewCached(R.id.rv_deal_list) as? RecyclerView)?.apply {
            adapter = dealsAdapter
        }

        (findViewCached(R.id.rv_deal_list) as? RecyclerView)?.let {
            it.addSpaceBetweenItems(itemSpacing)
        }

        // setup articles adapter
        articlesAdapter.itemClickListener = { article ->
            postUrlEvent(article.link)
        }

        (findViewCached(R.id.rv_articles) as? RecyclerView)?.apply {
            adapter = articlesAdapter
        }

        (findViewCached(R.id.rv_articles) as? RecyclerView)?.let {
            it.addSpaceBetweenItems(itemSpacing)
        }

        // setup recommended vendors adapter
        recommendedVendorsAdapter.itemClickListener = { vendor -> postUrlEvent(vendor.url) }

        (findViewCached(R.id.rv_recommended_vendors) as? RecyclerView)?.apply {
            adapter = recommendedVendorsAdapter
        }

        (findViewCached(R.id.rv_recommended_vendors) as? RecyclerView)?.let {
            it.addSpaceBetweenItems(itemSpacing)
        }

        // Header support new tasks
        val isNewTask = RemoteConfigManager.isNewTaskSummaryEnabled()
        (findViewCached(R.id.title_container) as? LinearLayout)?.let { (it as LinearLayout).setVisibleOrGone(isNewTask) }
        (findViewCached(R.id.tv_old_title) as? TextView)?.setVisibleOrGone(!isNewTask)
        (findViewCached(R.id.taskDetailHeader))?.setVisibleOrGone(!isNewTask)

        // add option
        (findViewCached(R.id.cl_add_vendor_category) as SimpleImageTextView).let {
            it.setSafeOnClickListener {
                taskDetailViewModel.trackEvent(getString(R.string.tracking_checklist_detail_add_vendor))
                taskDetailViewModel.loadVendorCategories()
            }
        }

        (findViewCached(R.id.cl_add_related_expense) as SimpleImageTextView).let {
            it.setSafeOnClickListener {
                addRelatedExpense(taskDetailViewModel.getTaskId())
            }
        }

        (findViewCached(R.id.ib_edit_task) as? ImageButton)?.let {
            // Does nothing until bindTaskDetail has set the edit listener.
            it.setSafeOnClickListener { onEditListener?.invoke() }
        }

        (findViewCached(R.id.ib_delete_task) as ImageButton).let {
            it.setSafeOnClickListener { showDeleteTaskDialog() }
        }
    }

    /**
     * Observes view state changes from the presenter.
     * Updates UI visibility, handles errors, and renders content based on current state.
     */
    private fun observeViewState() {
        taskDetailViewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            (findViewCached(R.id.cl_loading) as? CorporateLoadingView)?.setVisibleOrGone(viewState is ViewState.Loading)
            (findViewCached(R.id.cv_check) as? CheckView)?.isEnabled = viewState !is ViewState.Loading
            (findViewCached(R.id.v_task_content) as? LinearLayout)?.let {
                (it as LinearLayout).setVisibleOrGone(
                    taskDetailViewModel.hasContent()
                )
            }

            // Only ChecklistEvent errors are handled; other errors and non-content states only
            // update the loading and content visibility above.
            when (viewState) {
                is ViewState.Error<*> -> when (viewState.error) {
                    is ChecklistEvent -> chooseChecklistError(event = viewState.error as ChecklistEvent)
                }

                is ViewState.Content<*> -> renderState(viewState)
                else -> Unit
            }

        })
    }

    /**
     * Renders the view state content based on the current task detail state.
     * Handles the various state types (Detail, Reload, Finished, WaitingTaskStatus, TaskCompletion, etc.)
     * and updates the UI accordingly.
     * 
     * @param state The view state content to render
     */
    fun renderState(state: ViewState.Content<*>) {
        when (val value = state.value) {
            is TaskDetailState.Reload, TaskDetailState.Empty -> taskDetailViewModel.loadTaskDetail()

            is TaskDetailState.Finished -> {
                // Navigates back first, then reports the stored position to the listener.
                closeScreen()
                onItemSelectedListener?.invoke(selectedPosition)
            }

            is TaskDetailState.Detail -> {
                val response = value.response
                bindTaskDetail(response.taskDetail)
                bindRelatedVendorCategory(response.relatedVendorCategory)
                bindBudget(response.relatedBudget)
                bindSavedVendors(response.savedVendors)
                bindRecommendedVendors(response.pelraNix)
                bindRelatedArticles(response.relatedArticles)
                bindSearchMultileadVendors(response.searchMultileadVendors)
            }

            is TaskDetailState.WaitingTaskStatus -> {
                (findViewCached(R.id.tv_mark_complete) as? AppCompatTextView)?.let { hideCompletedStatus ->
                    hideCompletedStatus.showProgress(
                        progress = (findViewCached(R.id.tv_mark_complete) as? AppCompatTextView)?.currentTextColor
                    )
                    hideCompletedStatus.setOnClickListener(null)
                }
                
                (findViewCached(R.id.cv_check) as? CheckView)?.let { hideCompletedStatus ->
                    val status = value.isCompleted
                    // Only toggles the check and the strike-through when they differ from the
                    // pending status, so an already matching check is left untouched.
                    if (status != hideCompletedStatus.isChecked) {
                        hideCompletedStatus.setChecked(status)
                        (findViewCached(R.id.tv_title) as? TextView)?.let { it.strikeText(if (status) it.text.length else 0) }
                    }
                    hideCompletedStatus.setOnClickListener(null)
                }
            }

            is TaskDetailState.TaskCompletion -> {
                (state.value as? TaskDetailState.TaskCompletion)?.let {
                    val isCompleted = it.isCompleted
                    // Reports the position with a null task id, unlike the edit flow, which passes
                    // the task id.
                    onPairSelectedListener?.invoke(selectedPosition, null)
                    setCompleted(isCompleted)
                }
            }

            is TaskDetailState.UpdateVendorCategories -> {
                (state.value as? TaskDetailState.UpdateVendorCategories)?.vendorCategories?.let { vendorCategories ->
                    showVendorCategoryPicker(vendorCategories)
                }
            }

            is TaskDetailState.UpdateDeals -> {
                val deals = value.deals
                showDeals(deals)
                (findViewCached(R.id.v_related_deals_empty))?.setVisibleOrGone(deals.isEmpty())
            }
        }
    }
    
    /**
     * Shows the add expense sheet.
     * Allows users to add an expense related to this task.
     */
    fun showAddExpenseSheet() {
        AddNewExpenseFragment().apply {
            budgetSelectedListener = { expenseId ->
                taskDetailViewModel.linkExpense(expenseId)
            }

            // Dismisses the add-expense sheet itself; `dismiss` resolves to the fragment inside
            // this apply block.
            closeListener = {
                dismiss()
            }

        }.show(childFragmentManager.beginTransaction(), "ADD_NEW_EXPENSE_FRAGMENT")
    }
    
    /**
     * Opens the add related expense dialog.
     * Allows users to add or link an expense to this task.
     * 
     * @param relatedBudgetId The task id; not used here
     */
    fun addRelatedExpense(relatedBudgetId: Int) {
        // Track add related expense action through presenter
        taskDetailViewModel.trackEvent(getString(R.string.tracking_checklist_detail_add_rel_expense))
        AddRelatedExpenseFragment.newInstance().apply {
            newExpenseAction = {
                showAddExpenseSheet()
            }

            onItemSelected = { budgetId ->
                taskDetailViewModel.linkExpense(budgetId)
            }
        }.show(childFragmentManager.beginTransaction(), AddRelatedExpenseFragment::class.java.simpleName)
    }
    
    /**
     * Opens the manage task fragment for editing task details.
     * 
     * @param taskDetail The task detail to populate the edit form with
     */
    fun editTaskDetail(taskDetail: TaskDetail) {
        taskDetailViewModel.trackEvent(getString(R.string.tracking_checklist_detail_item_edited))
        sharedViewModel.observeEditTask().postValue(ConsumableEvent(true))
        ManageTaskFragment.newInstance(taskDetail).apply {
            setOnResultListener {
                // After editing, reports the position together with the task id, then reloads the
                // detail so the edits are shown.
                getOnPairSelectedListener()?.invoke(getSelectedPosition(), taskDetailViewModel.getTaskId())
                taskDetailViewModel.loadTaskDetail()
            }
        }.show(childFragmentManager, ManageTaskFragment::class.java.simpleName)
    }
    
    /**
     * Posts a URL event to be handled by the parent activity or fragment.
     * 
     * @param url The URL to process
     */
    fun postUrlEvent(url: String) {
        val event: ConsumableEvent<String> = ConsumableEvent(url)
        sharedViewModel.observeOpenUrl().postValue(event)
    }

    /**
     * Displays the vendor category picker dialog.
     * Allows users to select a vendor category for this task.
     * 
     * @param vendorCategories The list of available vendor categories to choose from
     */
    fun showVendorCategoryPicker(vendorCategories: List<VendorCategory>) {
        val items =
            vendorCategories.map { vendorCategory ->
                PickerItem.VendorCategoryItem(
                    categoryName = vendorCategory.title,
                    icon = context?.getDrawable(vendorCategory.iconName, "mipmap", ".png")
                )
            }

        VendorCategoryPicker.newInstance(getString(R.string.checklist_add_vendor_category_title), items).apply {
            setOnCategorySelected { position ->
                if (position < vendorCategories.size) {
                    taskDetailViewModel.linkVendorCategory(vendorCategories[position].categoryId)
                }
            }
        }.show(childFragmentManager.beginTransaction(), VendorCategoryPicker::class.java.simpleName)
    }

    /**
     * Shows the vendor search dialog for a specific category.
     * Allows users to search for and select vendors in the given category.
     * 
     * @param vendorSearchCategory The category to search vendors in
     */
    fun showVendorSearch(vendorSearchCategory: VendorSearchCategory) {
        VendorSearchDialog.newInstance(
            category = vendorSearchCategory,
            titleRes = R.string.hsc_vendor_search_title,
            headerRes = R.string.hsc_vendor_search_header,
            vendorTotal = R.string.hsc_vendor_search_add_title,
            vendorCount = R.string.hsc_vendor_search_add_button,
            showStillLooking = true,
            allowAdd = true,
            onSearchText = { link: String ->
                sharedViewModel.observeOpenUrl().setValue(ConsumableEvent(link))
            },
            onAddText = { _: String ->
                taskDetailViewModel.loadTaskDetail()
            },
            onSubmit = { _: String, webUrl: String ->
                sharedViewModel.observeOpenUrl().setValue(ConsumableEvent(webUrl))
            }
        ).show(childFragmentManager.beginTransaction(), "vendor_search")
    }

    /**
     * Callback invoked when the edit action is clicked.
     * Opens the manage task fragment to edit task details.
     */
    private var onEditListener: (() -> Unit)? = null

    /**
     * Sets up the toolbar with navigation and menu click listeners.
     * Configures the toolbar menu with edit and delete actions.
     * 
     * @param toolbar The toolbar to set up
     */
    fun setupToolbar(toolbar: MaterialToolbar) {
        toolbar.apply {
            setNavigationOnClickListener { closeScreen() }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    // Same edit listener as the header button. It does nothing before the first
                    // Detail is bound.
                    R.id.edit -> onEditListener?.invoke()
                    R.id.delete -> showDeleteTaskDialog()
                    else -> return@setOnMenuItemClickListener false
                }

                // Edit and delete are reported as handled.
                true
            }
            // Gated on the same flag that picks the header in setupViews.
            if (RemoteConfigManager.isNewTaskSummaryEnabled()) {
                inflateMenu(R.menu.task_detail)
            }

            // Clicking the toolbar scrolls the detail back to the top
            setSafeOnClickListener {
                (findViewCached(R.id.taskDetailScrollView) as ScrollView).scrollTo(0, 0)
            }
        }
    }

    /**
     * Displays a list of deals in the deals section.
     * Shows or hides the deals section based on whether deals are available.
     * 
     * @param deals The list of deals to display
     */
    fun showDeals(deals: List<Deal>) {
        // Items are set before the visibility change, so the section never appears with stale
        // items.
        dealsAdapter.setDeals(deals)

        (findViewCached(R.id.v_related_deals))?.let { it.setVisibleOrGone(!deals.isEmpty()) }
    }

    /**
     * Binds budget information to the budget section of the UI.
     * Displays budget category, estimated cost, and paid amount.
     * 
     * @param budget The budget information to display
     */
    fun bindBudget(budget: Budget) {
        (findViewCached(R.id.sit_budget_header) as? SimpleImageTextView)?.apply {
            text = budget.category
            actionView.setSafeOnClickListener(BudgetMenuAction(actionView, budget))
        }

        (findViewCached(R.id.pv_budget_estimated_cost) as? PriceView)?.title = budget.estimatedCost.title
        (findViewCached(R.id.pv_budget_estimated_cost) as? PriceView)?.value = budget.estimatedCost.price

        (findViewCached(R.id.pv_budget_paid) as? PriceView)?.title = budget.paid.title
        (findViewCached(R.id.pv_budget_paid) as? PriceView)?.value = budget.paid.price
    }

    /**
     * Binds task detail information to the UI.
     * Sets task title, description, due date, category, note, banner, vendor categories, and completion status.
     * 
     * @param taskDetail The task detail to display
     */
    fun bindTaskDetail(taskDetail: TaskDetail) = with(taskDetail) {
        // Rebound on every Detail so the edit entry points always open the latest task detail.
        // Until the first Detail arrives, the listener is null and edit taps do nothing.
        onEditListener = { editTaskDetail(taskDetail) }

        (findViewCached(R.id.tv_title) as? TextView)?.let {
            // Both titles are filled regardless of the flag, so whichever header is visible shows
            // the title.
            it.text = taskDetail.title
        }

        (findViewCached(R.id.tv_old_title) as? TextView)?.let {
            it.text = taskDetail.title
        }

        (findViewCached(R.id.sit_description) as? SimpleImageTextView)?.apply {
            setLinkedText(taskDetail.description) {
                sharedViewModel.observeOpenUrl().postValue(ConsumableEvent(it))
            }
        }

        (findViewCached(R.id.sit_description) as? SimpleImageTextView)?.let {
            it.setVisibleOrGone(taskDetail.description.isNotEmpty())
        }

        // A date above zero is taken as seconds since the epoch and formatted. Zero or a negative
        // value falls back to the period text. For example, a date of 0 shows `period.text`.
        val period: String? = if (date > 0) {
            date.toDate(TimeUnit.SECONDS).toString(DateFormat.LONG)
        } else {
            taskDetail.period.text
        }

        (findViewCached(R.id.sit_period) as? SimpleImageTextView)?.apply {
            text = period
        }

        (findViewCached(R.id.sit_period) as? SimpleImageTextView)?.apply {
            setSafeOnClickListener { onEditListener?.invoke() }
        }

        (findViewCached(R.id.sit_category) as? SimpleImageTextView)?.apply {
            text = taskDetail.category.text
        }

        (findViewCached(R.id.sit_category) as? SimpleImageTextView)?.apply {
            setSafeOnClickListener { onEditListener?.invoke() }
        }

        (findViewCached(R.id.sit_note) as? SimpleImageTextView)?.apply {
            // An empty note is turned into null so the placeholder string is shown instead. If
            // there is no context, the text is set to null.
            text = taskDetail.note.ifEmpty { null } ?: this@TaskDetailFragment.context?.getString(R.string.checklist_add_note)
        }

        context?.let { context ->
            (findViewCached(R.id.sit_note) as? SimpleImageTextView)?.apply {
                textBackgroundColor = (
                    ContextCompat.getColor(
                        context, if (!taskDetail.note.isEmpty()) {
                            // The yellow highlight appears only when a note exists. An empty note
                            // gets a transparent background.
                            R.color.yellow_notes_light
                        } else {
                            android.R.color.transparent
                        }
                    )
                )
            }
        }

        (findViewCached(R.id.sit_note) as? SimpleImageTextView)?.apply {
            setSafeOnClickListener { openNoteEditor() }
        }

        (findViewCached(R.id.cl_add_vendor_category) as? SimpleImageTextView)?.setVisibleOrGone(
            relatedVendorCategoryState == TaskDetail.VendorCategoryState.BUTTON
        )
        (findViewCached(R.id.inc_vendor_only_category_selected))?.setVisibleOrGone(
            relatedVendorCategoryState == TaskDetail.VendorCategoryState.CATEGORY
        )
        (findViewCached(R.id.inc_related_vendor_hired))?.setVisibleOrGone(
            relatedVendorCategoryState == TaskDetail.VendorCategoryState.VENDOR
        )

        (findViewCached(R.id.cl_add_related_expense) as? SimpleImageTextView)?.setVisibleOrGone(
            relatedBudgetState == TaskDetail.BudgetState.BUTTON
        )

        (findViewCached(R.id.inc_related_expense))?.setVisibleOrGone(
            relatedBudgetState == TaskDetail.BudgetState.CATEGORY
        )

        showBanner(banner = banner)
        setCompleted(isCompleted)
    }

    /**
     * Binds the recommended vendors section. It is shown only when there is at least one item.
     */
    fun bindRecommendedVendors(recommendedVendors: TaskDetailResponse.RecommendedVendors) {
        (findViewCached(R.id.v_recommended_vendors))?.let {
            it.setVisibleOrGone(recommendedVendors.items.isNotEmpty())
        }

        (findViewCached(R.id.tv_recommended_vendors_head) as? TextView)?.let {
            it.text = recommendedVendors.title
        }

        (findViewCached(R.id.tv_recommended_vendors_subtitle) as? TextView)?.let {
            it.setVisibleOrGone(recommendedVendors.subtitle.isNotEmpty())
        }

        (findViewCached(R.id.tv_recommended_vendors_subtitle) as? TextView)?.let {
            it.text = recommendedVendors.subtitle
        }

        (findViewCached(R.id.bt_recommended_vendors_search) as? TextView)?.setSafeOnClickListener {
            postUrlEvent(url = recommendedVendors.button.url)
        }

        (findViewCached(R.id.rv_recommended_vendors) as? RecyclerView)?.let {
            // The list and the single view are mutually exclusive. The list shows for every count
            // except 1.
            it.setVisibleOrGone(recommendedVendors.items.size != 1)
        }

        (findViewCached(R.id.v_single_recommended_vendor) as? RecommendedVendorView)?.let {
            it.setVisibleOrGone(recommendedVendors.items.size == 1)
        }
        // Exactly one vendor is bound into the dedicated single view. Any other count, including
        // zero, goes to the list. With 0 items the whole section is already hidden above; with 3
        // the list shows all three.
        if (recommendedVendors.items.size == 1) {
            RecommendedVendorViewHolder(findViewCached(R.id.v_single_recommended_vendor) as RecommendedVendorView).bind(recommendedVendors.items.first())
            (findViewCached(R.id.v_single_recommended_vendor) as RecommendedVendorView).setSafeOnClickListener {
                postUrlEvent(recommendedVendors.items.first().url)
            }
        } else {
            recommendedVendorsAdapter.setItems(recommendedVendors.items)
            (findViewCached(R.id.rv_recommended_vendors) as RecyclerView).scrollToPosition(0)
        }
    }

    /**
     * Binds the related articles section. It is shown only when there is at least one article.
     */
    fun bindRelatedArticles(relatedArticles: TaskDetailResponse.RelatedArticles) {
        (findViewCached(R.id.v_related_articles))?.let {
            it.setVisibleOrGone(relatedArticles.articles.isNotEmpty())
        }

        (findViewCached(R.id.tv_article_head) as? TextView)?.let {
            it.text = relatedArticles.title
        }

        (findViewCached(R.id.tv_article_view_all) as? TextView)?.setSafeOnClickListener {
            postUrlEvent(relatedArticles.viewAll.url)
        }

        articlesAdapter.setItems(relatedArticles.articles)
    }

    /**
     * Binds related vendor category or vendor information to the UI.
     * Displays vendor details such as name, image, location, rating, reviews, and button link.
     * 
     * @param relatedVendorCategory The related vendor category containing vendor and category information
     */
    fun bindRelatedVendorCategory(relatedVendorCategory: TaskDetailResponse.RelatedVendorCategory) {
        (findViewCached(R.id.viv_related_vendor) as? VendorInfoView)?.apply {
            imageUrl = relatedVendorCategory.vendor.imageUrl
            name = relatedVendorCategory.vendor.name
            location = relatedVendorCategory.vendor.location
            numOfReviews = relatedVendorCategory.vendor.numOfReviews
            // A negative rate means no rating, and null is passed. Any other value is divided by
            // 100, so a rate of 450 shows as 4.5 and 0 shows as 0.0.
            rating = relatedVendorCategory.vendor.rate.toFloat().let { rate ->
                if (rate >= 0) rate else null
            }?.div(100)
        }

        (findViewCached(R.id.mcv_related_vendor) as? MaterialCardView)?.apply {
            setSafeOnClickListener {
                postUrlEvent(relatedVendorCategory.vendor.url)
            }
        }

        // The category card gets a click action only when the button link URL is non-empty.
        if (relatedVendorCategory.buttonLink.url.isNotEmpty()) {
            val buttonLink = relatedVendorCategory.buttonLink.url
            (findViewCached(R.id.mcv_vendor_category) as? MaterialCardView)?.apply {
                setSafeOnClickListener {
                    VendorDirectoryTrackAction(buttonLink, relatedVendorCategory).invoke()
                }
            }
        }

        (findViewCached(R.id.inc_related_vendor_hired))?.let {
            // Both included layouts hold a child with the same id, sit_header. The lookup is
            // therefore done inside each include rather than through findViewCached. The cache
            // keys only by id and would return the same view for both.
            it.findViewById<SimpleImageTextView>(R.id.sit_header)?.apply {
                text = relatedVendorCategory.boxTitle
                actionView.setSafeOnClickListener(RelatedVendorMenuAction(actionView, relatedVendorCategory))
            }
        }

        (findViewCached(R.id.inc_vendor_only_category_selected))?.let {
            // Same lookup as the hired-vendor include above, scoped to this include so its own
            // header gets the title and unlink action.
            it.findViewById<SimpleImageTextView>(R.id.sit_header)?.let {
                (it as SimpleImageTextView).apply {
                    text = relatedVendorCategory.boxTitle
                    actionView.setSafeOnClickListener(RelatedVendorMenuAction(actionView, relatedVendorCategory))
                }
            }
        }

        (findViewCached(R.id.tv_vendor_category_title) as? TextView)?.let {
            it.text = relatedVendorCategory.boxSubtitle
        }

        (findViewCached(R.id.tv_browse_vendors) as? TextView)?.let {
            it.text = relatedVendorCategory.buttonLink.title
        }

        (findViewCached(R.id.tv_vendor_category_add) as? MaterialCardView)?.setSafeOnClickListener {
            taskDetailViewModel.trackEvent(getString(R.string.tracking_checklist_detail_add_hired_vendor))
            // The search category is built from the related category and its button link URL.
            val category = VendorSearchCategory(
                relatedVendorCategory.id,
                relatedVendorCategory.title,
                relatedVendorCategory.iconName,
                relatedVendorCategory.buttonLink.url
            )

            showVendorSearch(category)
        }
    }

    /**
     * Binds saved vendors list to the vendors section of the UI.
     * Displays the section title, action button, and list of saved vendors.
     * 
     * @param savedVendors The saved vendors information to display
     */
    fun bindSavedVendors(savedVendors: TaskDetailResponse.SavedVendors) {
        (findViewCached(R.id.v_saved_vendors))?.let {
            it.setVisibleOrGone(savedVendors.vendors.isNotEmpty())
        }

        (findViewCached(R.id.tv_saved_vendor_title) as? TextView)?.let {
            it.text = savedVendors.title
        }

        (findViewCached(R.id.bt_saved_vendor_link) as? TextView)?.let {
            it.text = savedVendors.link.title
        }

        (findViewCached(R.id.bt_saved_vendor_link) as? TextView)?.setSafeOnClickListener {
            postUrlEvent(savedVendors.link.url)
        }

        savedVendorsAdapter.setItems(savedVendors.vendors)
    }

    /**
     * Rebuilds the multilead banner from scratch on every bind.
     */
    fun bindSearchMultileadVendors(searchMultileadVendors: TaskDetailResponse.SearchMultileadVendors) {
        (findViewCached(R.id.v_search_multilead_vendors) as? FrameLayout)?.let { layout ->
            layout.removeAllViews()

            if (searchMultileadVendors.title.isNotEmpty()) {
                BannerGenericView(layout.context).apply {
                    setBackgroundColor(ContextCompat.getColor(layout.context, R.color.white))
                }.apply {
                    title = searchMultileadVendors.title
                    setImageUrl(searchMultileadVendors.imageUrl)
                    buttonText = searchMultileadVendors.link.title
                    buttonUrl = searchMultileadVendors.link.url
                    setBannerClicked { postUrlEvent(it) }
                    layout.addView(this)
                }
            }

            // The container is visible only if a banner was added, that is, only when the title is
            // non-empty.
            layout.setVisibleOrGone(layout.childCount > 0)
        }
    }

    fun setCompleted(completed: Boolean) {
        // The listener captures `completed` at bind time, so a tap always requests the opposite
        // status. It is reinstalled on every call, which restores the taps removed while waiting
        // for a status change.
        val listener = View.OnClickListener {
            if (!completed) {
                taskDetailViewModel.completeTask()
                taskDetailViewModel.trackEvent(getString(R.string.tracking_checklist_detail_item_completed))
                taskDetailViewModel.notifyTaskCompleted()
            } else {
                taskDetailViewModel.uncompleteTask()
            }
        }

        (findViewCached(R.id.cv_check) as? CheckView)?.apply {
            setOnClickListener(listener)
            if (completed != isChecked) {
                setChecked(completed, false)
                (findViewCached(R.id.tv_title) as? TextView)?.let {
                    // Strikes through the whole title when completed and clears it with 0
                    // otherwise. For example, a 10-character title passes 10.
                    it.strikeText(if (completed) it.text.length else 0)
                }
            }
        }

        (findViewCached(R.id.tv_mark_complete) as? AppCompatTextView)?.apply {
            setOnClickListener(listener)

            // The selected state follows completion, alongside the label color chosen below.
            isSelected = completed
            // White when completed, dark text otherwise. The same color also tints the compound
            // drawables.
            val color = if (completed) {
                ContextCompat.getColor(context, R.color.white)
            } else {
                ContextCompat.getColor(context, R.color.dark_text_color)
            }

            (findViewCached(R.id.tv_mark_complete) as? AppCompatTextView)?.setTextColor(color)
            (findViewCached(R.id.tv_mark_complete) as? AppCompatTextView)?.let {
                // compoundDrawables always has four slots, with null for sides that have no
                // drawable, so each one is null-checked before tinting.
                for (drawable in it.compoundDrawables) {
                    drawable?.setTint(color)

                }
            }

            (findViewCached(R.id.tv_mark_complete) as? AppCompatTextView)?.let {
                it.text = getString(
                    if (completed) R.string.checklist_completed else R.string.checklist_mark_complete
                )
            }
        }
    }

    /**
     * Shows the note editor dialog for adding or editing notes.
     * Displays an alert dialog with a text input field for note content.
     */
    fun openNoteEditor() {
        context?.let {
            // The note is read from the presenter's cached detail, which later states (completion,
            // deals, vendor categories) leave in place. Before the first detail loads, the note is
            // empty and the dialog opens in "add" mode without the delete button.
            val sss = taskDetailViewModel.response
            val note = sss?.taskDetail?.note.orEmpty()

            val etNotes = EditText(context).apply {
                setMinLines(6)
                gravity = Gravity.TOP
                setText(note)
                // Places the cursor after the existing note text.
                setSelection(note.length)
                setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            }

            val container = FrameLayout(it).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Adds 16 dp of horizontal padding around the EditText, converted to pixels.
                setPadding(dpToPx(16f), 0, dpToPx(16f), 0)
                addView(etNotes)
            }

            // This title is used only for tracking. The dialog itself is always titled with
            // checklist_note.
            val noNotes = note.isEmpty()
            val title = if (!noNotes) {
                getString(R.string.tracking_checklist_detail_edit_note)
            } else {
                getString(R.string.tracking_checklist_detail_add_note)
            }

            taskDetailViewModel.trackEvent(title)

            val builder = KeyboardUtils.createAlertDialog(
                context = it,
                title = R.string.checklist_note,
                negativeButton = AlertDialogButton(title = R.string.alert_button_cancel),
                positiveButton = AlertDialogButton(
                    title = R.string.save,
                    listener = EditTextSaveListener(etNotes))
            )

            builder.setView(container)

            // The delete action is offered only when a note already exists.
            if (!noNotes) {
                builder.setNeutralButton(R.string.checklist_delete_note, DialogInterface.OnClickListener { _, _ ->
                    val title = getString(R.string.tracking_checklist_detail_delete_note)
                    taskDetailViewModel.trackEvent(title)

                    taskDetailViewModel.deleteNote()
                })
            }

            val dialog = builder.show()
            // Both flags are cleared on the dialog window so the EditText can take focus and
            // receive soft keyboard input. Without this, the note field may show but not bring up
            // the keyboard.
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // Opens the keyboard as soon as the dialog shows, so the user can type into the
            // prefilled note straight away.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * Sets or removes the banner view in the UI.
     * 
     * @param view The view to display as the banner, or null to remove it
     */
    fun setBannerView(view: View?) {
        (findViewCached(R.id.view_banner) as? FrameLayout)?.let {
            // The banner container holds at most one view. Each call replaces the previous one,
            // and a null view hides the container.
            it.removeAllViews()
            it.setVisibleOrGone(view != null)

            if (view != null) {
                it.addView(view)
            }
        }
    }

    /**
     * Shows a confirmation dialog for deleting this task.
     * Tracks the delete action and calls the presenter to delete the task upon confirmation.
     */
    fun showDeleteTaskDialog() {
        // Tracked when the dialog opens, before and regardless of the user's choice.
        taskDetailViewModel.trackEvent(getString(R.string.tracking_checklist_detail_item_deleted))

        context?.let { context ->
            KeyboardUtils.createAlertDialog(
                context = context,
                title = R.string.checklist_delete_title,
                message = R.string.checklist_delete_message,
                negativeButton = AlertDialogButton(
                    title = R.string.alert_button_cancel,
                    listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                ),
                positiveButton = AlertDialogButton(
                    title = R.string.checklist_delete_action,
                    listener = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        // The dialog is dismissed before the delete request is made.
                        taskDetailViewModel.deleteTask()
                    })
            )
        }?.show()
    }

    /**
     * Shows an error snackbar with the specified message.
     * Uses the error color and reports snackbar show/dismiss events.
     * 
     * @param messageRes The string resource ID for the error message
     */
    fun showSnackbarError(@StringRes messageRes: Int) {
        activity?.customSnackbar(
            title = getString(messageRes),
            textColor = R.color.white,
            backgroundColor = R.color.color_error,
            callback = object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Reports the snackbar dismissal to the shared events after the default
                    // handling.
                    super.onDismissed(transientBottomBar, event)
                    sharedViewModel.observeSnackbarDismissed().postValue(ConsumableEvent(true))
                }

                override fun onShown(snackbar: Snackbar?) {
                    // Reports that the snackbar was shown to the shared events after the default
                    // handling.
                    super.onShown(snackbar)
                    sharedViewModel.observeSnackbarShown().postValue(ConsumableEvent(true))
                }
            },
            duration = 0
        )?.show()
        
    }

    /**
     * Shows a dialog to confirm unlinking an expense from this task.
     * Calls the presenter to unlink the expense upon confirmation.
     */
    fun showUnlinkExpenseDialog() {
        context?.let { context ->
            KeyboardUtils.createAlertDialog(
                context = context,
                title = R.string.checklist_delete_title,
                message = R.string.checklist_unlink_expense_message,
                negativeButton = AlertDialogButton(
                    title = R.string.alert_button_cancel,
                    listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                ),
                positiveButton = AlertDialogButton(
                    title = R.string.checklist_unlink,
                    listener = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        taskDetailViewModel.unlinkExpense()
                    })
            )
        }?.show()
    }

    /**
     * Shows a dialog to confirm unlinking a vendor from this task.
     * Calls the presenter to unlink the vendor upon confirmation.
     */
    fun showUnlinkVendorDialog() {
        context?.let { context ->
            KeyboardUtils.createAlertDialog(
                context = context,
                title = R.string.checklist_delete_title,
                message = R.string.checklist_unlink_vendor_message,
                negativeButton = AlertDialogButton(
                    title = R.string.alert_button_cancel,
                    listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                ),
                positiveButton = AlertDialogButton(
                    title = R.string.checklist_unlink,
                    listener = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        taskDetailViewModel.unlinkVendor()
                    })
            )
        }?.show()
    }

    /**
     * Reacts to a checklist event reported as an error.
     * Shows the matching error message, or invokes the back listener on [ChecklistEvent.Completed].
     * 
     * @param event The checklist event containing error information
     */
    fun chooseChecklistError(event: ChecklistEvent) {
        when (event) {
            is ChecklistEvent.Completed -> onBackListener?.invoke()
            is ChecklistEvent.StatusNotChanged -> {
                // Resets the check and the label to the status the presenter reports as still
                // current, and rewires the click listeners, before showing the error.
                setCompleted(event.isCompleted)
                showSnackbarError(R.string.checklist_error_status_not_changed)
            }
            is ChecklistEvent.TaskNotDeleted -> showSnackbarError(R.string.checklist_error_task_not_deleted)
            is ChecklistEvent.NoteNotAdded -> showSnackbarError(R.string.checklist_error_note_not_added)
            is ChecklistEvent.NoteNotDeleted -> showSnackbarError(R.string.checklist_error_note_not_deleted)
            is ChecklistEvent.BudgetNotLinked -> showSnackbarError(R.string.checklist_error_budget_not_linked)
            is ChecklistEvent.BudgetNotUnlinked -> showSnackbarError(R.string.checklist_error_budget_not_unlinked)
            is ChecklistEvent.VendorCategoryNotLinked -> showSnackbarError(R.string.checklist_error_vendor_category_not_linked)
            is ChecklistEvent.VendorCategoryNotUnlinked -> showSnackbarError(R.string.checklist_error_vendor_category_not_unlinked)
            is ChecklistEvent.DealNotSubscribed -> showSnackbarError(R.string.checklist_error_deal_not_subscribed)
        }
    }

    /**
     * Binds banner information to the UI based on the banner type.
     * Displays different banner types (generic, button, website, accommodation, deals, or none).
     * 
     * @param banner The banner information to display
     */
    fun showBanner(banner: Banner) {
        (banner.value as? Banner.Generic)?.let {
            showGenericBanner(it)
        }

        (banner.value as? Banner.Button)?.let {
            showButtonBanner(it)
        }

        (banner.value as? Banner.Website)?.let {
            showWebsiteBanner(it)
        }

        (banner.value as? Banner.Accommodation)?.let {
            showAccommodationBanner(it)
        }

        (banner.value as? Banner.Deals)?.let {
            showDealsBanner(it)
        }

        // Each banner type except Deals replaces the banner view. None clears it. Deals fills the
        // deals section instead of the banner container.
        if (banner.value is Banner.None) {
            setBannerView(null)
        }
    }

    /**
     * Displays a generic banner with title, description, image, and button.
     * Creates and configures a BannerGenericView with the banner information.
     * 
     * @param banner The generic banner information to display
     */
    fun showGenericBanner(banner: Banner.Generic) {
        context?.let { context ->
            BannerGenericView(context).apply {
                setTitle(banner.title)
                setDescription(banner.subtitle)
                setImageUrl(banner.image.url)
                setDescriptionImageUrl(banner.subtitleImage)
                setButtonText(banner.button.title)
                setButtonUrl(banner.button.url)
                setBannerClicked { postUrlEvent(it) }
            }.also { setBannerView(it) }
        }
    }

    /**
     * Builds a button banner and makes it the only banner view.
     */
    fun showButtonBanner(banner: Banner.Button) {
        context?.let { context ->
            BannerButtonView(context).apply {
                text = banner.title
                buttonUrl = banner.url
                buttonClicked = { postUrlEvent(it) }
            }.also { setBannerView(it) }
        }
    }

    /**
     * Builds a website banner and makes it the only banner view.
     */
    fun showWebsiteBanner(banner: Banner.Website) {
        context?.let { context ->
            BannerWebsiteView(context).apply {
                title = banner.title
                imageUrl = banner.imageUrl
                buttonText = banner.button.title
                buttonUrl = banner.button.url
                bannerClicked = { postUrlEvent(it) }
            }.also { setBannerView(it) }
        }
    }

    /**
     * Builds an accommodation banner with parsed check-in and check-out dates, and makes it the
     * only banner view.
     */
    fun showAccommodationBanner(banner: Banner.Accommodation) {
        context?.let { context ->
            BannerAccommodationView(context).apply {
                title = banner.title
                description = banner.subtitle
                zipCode = banner.zipCode
                checkIn = banner.checkIn.toDate()
                checkOut = banner.checkOut.toDate()
                buttonText = banner.button.title
                buttonUrl = banner.button.url
                buttonClicked = { postUrlEvent(it) }
            }.also { setBannerView(it) }
        }
    }

    /**
     * Fills the deals section from the banner instead of adding a view to the banner container.
     */
    fun showDealsBanner(banner: Banner.Deals) {
        // Sets the deals header from the banner title and the view-all text from the link title.
        findViewCached(R.id.tv_deals_head)?.let { (it as TextView).text = banner.title }
        findViewCached(R.id.tv_deal_view_all)?.let { (it as TextView).text = banner.link.title }
        findViewCached(R.id.tv_deal_view_all)?.let {
            it.setSafeOnClickListener {
                // Tracks the view-all tap before opening the link.
                taskDetailViewModel.trackEvent(getString(R.string.tracking_checklist_detail_view_all_deals))
                postUrlEvent(banner.link.url)
            }
        }

        // Also toggles the deals section, which is shown only when the list is non-empty.
        showDeals(banner.deals)
    }

    /**
     * The related expense's menu (related_expense): edit the expense in the budget tool, or unlink
     * it from the task.
     */
    inner class BudgetMenuAction(val view: View, val budget: Budget) :
        Function1<View, Unit> {
        override fun invoke(it: View) {
            showBudgetMenu()
        }

        private fun showBudgetMenu() {
            val context = view.context
            // Without a context or a created popup the tap does nothing; no menu is shown and no error
            // is raised.
            if (context != null) {
                val popup = KeyboardUtils.createPopupMenu(context, view)
                if (popup != null) {
                    popup.menuInflater.inflate(R.menu.related_expense, popup.menu)

                    popup.setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            R.id.edit_budget -> {
                                // The tracking event is sent before the edit link opens, so it is recorded even if
                                // opening the link leaves this screen.
                                taskDetailViewModel.trackEvent(
                                    getString(R.string.tracking_checklist_detail_budget)
                                )
                                postUrlEvent(budget.editLink.url)
                            }
                            R.id.unlink_expense -> showUnlinkExpenseDialog()
                        }
                        // Returning true marks the click as handled for every item, including ids not listed
                        // in the when, so the popup menu does not pass it on.
                        true
                    }
                    popup.show()
                }
            }
        }
    }

    /**
     * The related vendor category's menu (related_vendor): pick another category, or unlink it.
     */
    inner class RelatedVendorMenuAction(
        val view: View,
        category: RelatedVendorCategory
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            showRelatedVendorMenu()
        }

        private fun showRelatedVendorMenu() {
            val context = view.context
            if (context != null) {
                val popup = KeyboardUtils.createPopupMenu(context, view)
                if (popup != null) {
                    popup.menuInflater.inflate(R.menu.related_vendor, popup.menu)

                    popup.setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            // Choosing change_category loads the categories to pick another one.
                            R.id.change_category -> taskDetailViewModel.loadVendorCategories()
                            R.id.unlink_vendor -> showUnlinkVendorDialog()
                        }
                        // Returning true consumes every click, listed or not.
                        true
                    }
                    popup.show()
                }
            }
        }
    }

    inner class VendorDirectoryTrackAction(
        val url: String,
        val category: RelatedVendorCategory
    ) : Function0<Unit> {
        override fun invoke() {
            trackAndOpenVendorDirectory()
        }

        private fun trackAndOpenVendorDirectory() {

            // The tracking string takes the category's tracking name as its format argument, and it is
            // sent before the directory URL opens.
            taskDetailViewModel.trackEvent(
                getString(R.string.tracking_checklist_detail_vendor_directory, category.nameForTracking)
            )

            postUrlEvent(url)
        }
    }

    inner class EditTextSaveListener (
        val text: EditText,
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            // The text is read when the button is pressed, so the note saved is what is typed at that
            // moment; an empty field deletes the note.
            taskDetailViewModel.addNote(text.text.toString())
        }
    }

    companion object {
        private const val START_POSITION_KEY = "startPosition"

        /**
         * Creates the fragment with the value handed to the presenter when the view is created.
         */
        fun newInstance(startPosition: Int): TaskDetailFragment {
            val fragment = TaskDetailFragment()
            // The value is kept in the arguments and passed to the presenter in onViewCreated.
            fragment.arguments = Bundle().apply { putInt(START_POSITION_KEY, startPosition) }
            return fragment
        }
    }
}
