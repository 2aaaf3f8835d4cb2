/*
 * Shows one event's guests, sorted by a view type chosen from a row of chips, with header counts,
 * a pending-guests banner and a per-tab add row. The fragment binds the layout in onViewCreated,
 * wires the chips, recycler, swipe refresh and toolbar, then observes
 * EventDetailViewModel.viewState; Loading, Content and Error emissions are routed to handleState
 * and handleError. Most user actions open a child dialog or bottom sheet on childFragmentManager,
 * and their callbacks mostly call viewModel.setLoading to reload. The eventId kept in the
 * arguments is passed to the view models and dialogs, and view code reads binding through safe
 * calls so late callbacks do nothing once the view is gone.
 */
package app.guestlist.eventdetail

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import app.tracking.AnalyticsEvent
import app.events.model.ConsumableEvent
import app.events.api.AppEvents
import searcher.fragment.SearcherFragment
import app.core.modules.common.features.searcher.model.SearcherItem
import selectorsheet.SelectorBottomSheetDialogFragment
import ui.bottomsheet.model.SimpleSelectorItem
import app.ui.util.customSnackbar
import app.ui.util.setSafeOnClickListener
import app.ui.util.showInCustomPosition
import app.entities.events.BasicInputBottomSheet
import br.com.casamentos.launcher.R
import app.ui.binding2.GuestListScreenBinding
import app.guestlist.sheet.AddGuestOptionsSheet
import app.eventanalytics.dialog.EventAnalyticsDialogFragment
import guestlist.state.ContactErrorResponse
import guestlist.state.GuestListState
import app.guestlist.eventdetail.view.EventDetailViewModel
import app.guestlist.map.inviteto.ManageGuestDialogFragment
import app.guests.savedsheet.GuestsSavedBottomSheet
import app.guestlist.map.guestrsvp.GuestSelectorDialog
import app.guestlist.importcontacts.ImportContactsBottomSheet
import guestlist.movetable.view.MoveTableFragment
import app.guestlist.movetable.state.MoveTableState
import guestlist.addguest.sheet.AddGuestBottomSheet
import elrinia.bottomsheet.PendingGuestsBottomSheet
import sendlink.SendLinkBottomSheet
import app.guestlist.map.guesttable.AddTableFragment
import app.guestlist.adapter.GuestListAdapter
import app.guestlist.items.GuestGroupItem
import guestlist.group.viewmodel.GroupActions
import guestlist.group.viewmodel.GuestGroupViewModel
import net.wellavik.planner.multi.guestlist.presentation.list.actions.GuestListActions
import net.wellavik.planner.multi.guestlist.presentation.list.actions.GuestListPresenter
import n.a.m.d.b.k.a.b.eventmenu.EventMenuViewModel
import n.a.m.d.b.k.a.b.eventmenu.MenuItemActions
import app.navigation.impl.Navigator
import app.core.navigation.NavigatorBase
import app.core.screen.LocationTarget
import n.a.h.v.util.gone
import n.a.h.v.util.visible
import app.ui.util.setVisibleOrGone
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.AddGuestOption
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Banner
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestGroup
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestList
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestMenu
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable
import net.wellavik.planner.multi.guestlist.presentation.commons.model.PendingGuestsBanner
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.EventDetailViewType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements LocationTarget and NavigatorBase.LifecycleListener; of the listener methods, onShown
 * posts a visibility event and onHidden does nothing.
 */
class EventDetailFragment :
    Fragment(R.layout.fragment_event_detail),
    LocationTarget, NavigatorBase.LifecycleListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var binding: GuestListScreenBinding? = null
    /**
     * Guards showTableForm: set to true when a ManageGuestDialogFragment is opened and reset only
     * by that dialog's onRequestFinished callback. Until then, further calls to showTableForm are
     * ignored.
     */
    private var hasSentRequest: Boolean = false
    /**
     * Set by the host and invoked after a table form submits and by some analytics dialog actions;
     * while it is null, those paths skip it.
     */
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Used only as the presenter of the group form; unlike the other view models, it gets no
     * eventId parameter.
     */
    private val groupsViewModel: GroupActions by viewModel<GuestGroupViewModel>()

    /**
     * Resolved lazily, so parametersOf(eventId) reads the arguments at first access, when
     * showMenuForm passes it to the menu form.
     */
    private val menusViewModel: MenuItemActions by viewModel<EventMenuViewModel> {
        parametersOf(eventId)
    }

    /**
     * Resolved lazily like menusViewModel and passed as the presenter of the list form.
     */
    private val listsViewModel: GuestListActions by viewModel<GuestListPresenter> {
        parametersOf(eventId)
    }

    /**
     * Owns the view state, the current view type and the loaded eventDetail that most handlers
     * read; every reload goes through its setLoading.
     */
    private val viewModel: EventDetailViewModel by viewModel<EventDetailViewModel> {
        parametersOf(eventId)
    }

    /**
     * Shared app event streams; this fragment posts open-url, snackbar shown/dismissed and
     * visibility events to it, each wrapped in a ConsumableEvent.
     */
    private val navigationViewModel: AppEvents by inject()
    /**
     * The adapter is injected with the parameter true, and the fragment keeps this reference to
     * set callbacks and notify changes.
     */
    private val guestsAdapter: GuestListAdapter by inject { parametersOf(true) }
    /**
     * In this fragment it is used only for navigateBack, from the toolbar's navigation icon and
     * from the analytics dialog.
     */
    private val analyticsTracker: Navigator by inject()

    /**
     * Read from the arguments `newInstance` sets, so a fragment the system recreates keeps it; -1
     * without them. The view-model factories read it through `parametersOf(eventId)` when a view
     * model is first accessed.
     */
    private val eventId: Int get() = arguments?.getInt(EVENT_ID_KEY, -1) ?: -1

    /**
     * Order matters: binding must exist before setupViews reads it, and the observer is registered
     * before setLoading starts the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = GuestListScreenBinding.bind(view)
        setupViews()
        observeViewState()
        viewModel.setLoading()
    }

    /**
     * The binding is cleared before super so no view reference outlives the view lifecycle.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Wires the views once per view creation; each step reads binding and skips the views it
     * lacks.
     */
    private fun setupViews() {

        binding?.toolbar?.let { setupToolbar2(it) }

        setupChips()
        setupRecyclerView()

        binding?.let {

            // The retry listener gets both the view model and this fragment.
            it.connectionError.attachRetryListener(viewModel, this@EventDetailFragment)

            // Tapping the header card opens the analytics dialog.
            it.detailHeader.onCardClick = {
                showEventAnalytics()
            }

            // With no arguments, showTableForm opens the guest form with all ids null.
            it.addGuestsButton.setSafeOnClickListener {
                showTableForm()
            }
        }
    }

    /**
     * Rebuilds one chip per EventDetailViewType. The group is cleared and emptied first, so
     * calling this again does not duplicate chips.
     */
    private fun setupChips() {
        binding?.eventTabChips?.run {
            clearCheck()
            removeAllViews()

            viewTypes.forEach { type ->
                val chip = layoutInflater.inflate(R.layout.view_chip, this, false) as Chip

                chip.apply {
                    text = context?.getString(type.stringResId)
                    // The chip id equals the enum ordinal, which lets updateSectionVisibility find
                    // a tab with findViewById; for example, the SEATING_CHART chip's id is
                    // SEATING_CHART.ordinal.
                    id = type.ordinal
                    // addView and check resolve to the chip group that run receives, so the chip
                    // is added to the group before the group checks it.
                    addView(this)

                    // The current view type is checked before the listener is attached, so the
                    // initial selection does not call showViewType.
                    if (type == viewModel.viewType.value) check(type.ordinal)

                    // Only the newly checked chip acts; the uncheck event of the previous chip is
                    // ignored.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) viewModel.showViewType(type)
                    }
                }
            }
        }
    }

    /**
     * Uses a vertical list whose adapter callbacks open the form or screen that fits the tapped
     * row.
     */
    private fun setupRecyclerView() {

        binding?.guestsRecycler?.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            guestsAdapter.run {
                // parentId and guestId go positionally into showTableForm's first two parameters,
                // server3DTableId and tableShapeId.
                onGuestClicked = { parentId, guestId ->
                    showTableForm(parentId, guestId)
                }

                // Each group model type opens its own editor; for GuestTable the row position is
                // passed on as columnIndex.
                onGroupClicked = { group, position ->
                    when (group) {
                        is GuestGroup -> showGroupForm(group)
                        is GuestMenu -> showMenuForm(group)
                        is GuestList -> showListForm(group)
                        is GuestTable -> openGuestTable(group, position)
                        else -> {}
                    }
                }

                // The add row opens a create form for the current tab; tabs other than MENU,
                // SEATING_CHART and LISTS do nothing.
                onAddClicked = {
                    when (viewModel.viewType.value) {
                        EventDetailViewType.MENU -> showMenuForm()
                        EventDetailViewType.SEATING_CHART -> openGuestTable()
                        EventDetailViewType.LISTS -> showListForm()
                        else -> {}
                    }
                }

                // setValue publishes the URL synchronously, so this callback must run on the main
                // thread.
                onUrlClicked = { url ->
                    navigationViewModel.observeOpenUrl().setValue(ConsumableEvent(url))
                }

                // The value received as tableId is passed as tableSize.
                onPositionChanged = { tableId ->
                    showTableForm(tableSize = tableId)
                }
            }
            adapter = guestsAdapter
        }

        // A pull-to-refresh reloads with setLoading(false), unlike the no-argument calls made
        // elsewhere.
        binding?.swipeToRefresh?.run {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.color_accent))
            setOnRefreshListener {
                viewModel.setLoading(false)
            }
        }
    }

    /**
     * The first lambda shows a success snackbar and the second triggers a reload.
     */
    private fun showPendingGuestsSheet() {
        val callback: () -> Unit = {
            customSnackbar(
                    getString(R.string.guest_list_pending_all_guests_added),
                    R.color.white,
                    R.color.green_check,
                    iconRes = R.drawable.ic_check_white_18dp,
                    callback = createSnackbarCallback()
                )?.showInCustomPosition(getSnackbarOffset())
        }

        PendingGuestsBottomSheet.newInstance(callback) {
            viewModel.setLoading()
        }.show(childFragmentManager, PendingGuestsBottomSheet::class.java.simpleName)
    }

    /**
     * The optional tableId is passed through the options sheet and back into
     * onAddGuestOptionSelected.
     */
    fun showAddGuestSheet(tableId: Int? = null) {
        val addGuestSheet = AddGuestOptionsSheet.newInstance(tableId, ::onAddGuestOptionSelected)

        addGuestSheet.show(childFragmentManager, addGuestSheet::class.java.simpleName)
    }

    /**
     * Handles the option chosen in AddGuestOptionsSheet; options not listed here are ignored.
     */
    private fun onAddGuestOptionSelected(option: AddGuestOption, tableId: Int?) {
        when (option) {
            AddGuestOption.MANUALLY -> showTableForm(tableSize = tableId)
            // This option opens the contacts import sheet through showDeleteGuestDialog, without a
            // tableId.
            AddGuestOption.IMPORT_CONTACT -> showDeleteGuestDialog()
            AddGuestOption.SEND_LINK -> {
                // The send-link sheet opens only when the event is loaded and has a shareUrl.
                viewModel.eventDetail?.shareUrl?.let {
                    SendLinkBottomSheet.newInstance(it)
                        .show(childFragmentManager, SendLinkBottomSheet::class.java.simpleName)
                }
            }
            else -> {}
        }
    }

    /**
     * Opens ImportContactsBottomSheet with a success snackbar callback and a reload callback.
     */
    private fun showDeleteGuestDialog(tableId: Int? = null) {
        val successCallback: () -> Unit = {
            customSnackbar(
                    getString(R.string.guest_list_pending_all_guests_added),
                    R.color.white,
                    R.color.green_check,
                    iconRes = R.drawable.ic_check_white_18dp,
                    callback = createSnackbarCallback()
                )?.showInCustomPosition(getSnackbarOffset())
        }

        val updateList: () -> Unit = { viewModel.setLoading() }

        ImportContactsBottomSheet.newInstance(tableId, successCallback, updateList)
            .show(childFragmentManager, ImportContactsBottomSheet::class.java.simpleName)
    }

    /**
     * A null group means create mode: it picks the create title and hides removal. An existing
     * group offers removal only when its canRemove flag is set.
     */
    private fun showGroupForm(group: GuestGroup? = null) {
        val editionTitle = getString(if (group == null) R.string.guest_list_group_form_create else R.string.guest_list_group_form_edit)
        val editionHint = getString(R.string.guest_list_group_form_hint)

        // On a state change the form triggers a reload and shows the saved snackbar; on retry it
        // shows the not-saved snackbar. errorMessageProvider passes the negated flag and a tag to
        // AnalyticsEvent.format.
        BasicInputBottomSheet.create(
            item = group,
            presenter = groupsViewModel,
            errorMessageProvider = { asError ->
                AnalyticsEvent().format(!asError, "GroupFormBottomSheetDialog", null)
            },
            onStateChanged = {
                viewModel.setLoading()

                customSnackbar(
                        getString(R.string.guest_list_error_changes_saved),
                        R.color.white,
                        R.color.green_check,
                        iconRes = R.drawable.ic_check_white_18dp,
                        callback = createSnackbarCallback()
                    )?.showInCustomPosition(getSnackbarOffset())
            },
            onRetry = {
                showErrorSnackbar(R.string.guest_list_error_changes_not_saved)
            },
            titleText = editionTitle,
            hintText = editionHint,
            showRemoveAction = group?.canRemove ?: false,
            removeTitleRes = R.string.guest_list_group_form_remove_title,
            removeMessageRes = R.string.guest_list_group_form_remove_message,
            dialogTitleRes = R.string.guest_list_group_form_remove_alert_title,
            dialogMessageRes = R.string.guest_list_group_form_remove_alert_message,
            removeButtonRes = R.string.guest_list_group_form_remove_title
        ).let { it.show(childFragmentManager, it::class.java.simpleName) }
    }

    /**
     * Works like showGroupForm, but any existing menu may be removed, and the remove message
     * reuses the group form's string.
     */
    private fun showMenuForm(menu: GuestMenu? = null) {
        val editionTitle = getString(if (menu == null) R.string.guest_list_menu_form_create else R.string.guest_list_menu_form_edit)
        val editionHint = getString(R.string.guest_list_menu_form_hint)

        BasicInputBottomSheet.create(
            item = menu,
            presenter = menusViewModel,
            errorMessageProvider = { asError ->
                AnalyticsEvent().format(!asError, "MenuFormBottomSheetDialog", null)
            },
            onStateChanged = {
                viewModel.setLoading()

                customSnackbar(
                        getString(R.string.guest_list_error_changes_saved),
                        R.color.white,
                        R.color.green_check,
                        iconRes = R.drawable.ic_check_white_18dp,
                        callback = createSnackbarCallback()
                    )?.showInCustomPosition(getSnackbarOffset())
            },
            onRetry = {
                showErrorSnackbar(R.string.guest_list_error_changes_not_saved)
            },
            titleText = editionTitle,
            hintText = editionHint,
            showRemoveAction = menu != null,
            removeTitleRes = R.string.guest_list_menu_form_remove_title,
            removeMessageRes = R.string.guest_list_group_form_remove_message,
            dialogTitleRes = R.string.guest_list_menu_form_remove_alert_title,
            dialogMessageRes = R.string.guest_list_menu_form_remove_alert_message,
            removeButtonRes = R.string.guest_list_menu_form_remove_title
        ).let { it.show(childFragmentManager, it::class.java.simpleName) }
    }

    /**
     * Works like showMenuForm, with the lists presenter and the list strings; any existing list
     * offers removal.
     */
    private fun showListForm(list: GuestList? = null) {
        val editionTitle = getString(if (list == null) R.string.guest_list_list_form_create else R.string.guest_list_list_form_edit)
        val editionHint = getString(R.string.guest_list_list_form_hint)

        BasicInputBottomSheet.create(
            item = list,
            presenter = listsViewModel,
            errorMessageProvider = { asError ->
                AnalyticsEvent().format(!asError, "ListFormBottomSheetDialog", null)
            },
            onStateChanged = {
                viewModel.setLoading()

                customSnackbar(
                        getString(R.string.guest_list_error_changes_saved),
                        R.color.white,
                        R.color.green_check,
                        iconRes = R.drawable.ic_check_white_18dp,
                        callback = createSnackbarCallback()
                    )?.showInCustomPosition(getSnackbarOffset())
            },
            onRetry = {
                showErrorSnackbar(R.string.guest_list_error_changes_not_saved)
            },
            titleText = editionTitle,
            hintText = editionHint,
            showRemoveAction = list != null,
            removeTitleRes = R.string.guest_list_list_form_remove_title,
            removeMessageRes = R.string.guest_list_group_form_remove_message,
            dialogTitleRes = R.string.guest_list_list_form_remove_alert_title,
            dialogMessageRes = R.string.guest_list_list_form_remove_alert_message,
            removeButtonRes = R.string.guest_list_list_form_remove_title
        ).let { it.show(childFragmentManager, it::class.java.simpleName) }
    }

    /**
     * All three ids are optional and are forwarded as given, with eventId, to
     * ManageGuestDialogFragment.
     */
    private fun showTableForm(
        server3DTableId: Int? = null,
        tableShapeId: Int? = null,
        tableSize: Int? = null,
    ) {
        // Ignores taps while a form is already open
        if (!hasSentRequest) {
            // The flag is set before the dialog is shown, so a second tap in the same frame is
            // ignored.
            hasSentRequest = true

            // The only path that re-enables this method, so the dialog must call it whenever a
            // request ends.
            val onRequestFinished: () -> Unit = { hasSentRequest = false }

            // On success it reloads and notifies the host; when a new table was created, it shows
            // the saved-guests sheet.
            val onSubmitSuccess = { isNewTable: Boolean, _: Int? ->
                viewModel.setLoading()
                this.onDismissCallback?.invoke()

                if (isNewTable) {
                    // The original arguments, not the returned Int, are passed on, so the
                    // follow-up form starts from the same ids.
                    showTableSelection(server3DTableId, tableShapeId, tableSize)
                }
            }

            ManageGuestDialogFragment.newInstance(
                server3DTableId,
                tableShapeId,
                tableSize,
                eventId,
                onRequestFinished,
                onSubmitSuccess
            ).show(childFragmentManager, ManageGuestDialogFragment::class.java.simpleName)
        }
    }

    /**
     * The sheet's action reopens showTableForm with the same three values; hasSentRequest still
     * blocks it while a form is open.
     */
    fun showTableSelection(tableId: Int?, tableShapeId: Int?, tableSize: Int?) {
        GuestsSavedBottomSheet.create {
            showTableForm(tableId, tableShapeId, tableSize)
        }.show(childFragmentManager, GuestsSavedBottomSheet::class.java.simpleName)
    }

    /**
     * A null table means a new table. Both selection and dismissal reload with setLoading(false).
     */
    fun openGuestTable(table: GuestTable? = null, columnIndex: Int? = null) {
        val addTableFragment = AddTableFragment.create(eventId, table?.id, columnIndex)

        addTableFragment.onTableSelected = {
            viewModel.setLoading(false)
        }

        addTableFragment.onDismissed = {
            viewModel.setLoading(false)
        }

        addTableFragment.show(childFragmentManager, AddTableFragment::class.java.simpleName)
    }

    /**
     * Builds a searchable list of every guest and their related guests, then opens the guest form
     * for the picked entry.
     */
    fun showGuestNameInput(list: List<Guest>) {
        val title = getString(R.string.guest_list_insert_guest_name)

        // Related guests come first and the top-level guests follow; for A with related B and C
        // the order is B, C, A. A guest that appears in both places is listed twice.
        val guests = list.flatMap { it.relatedGuestList }.toMutableList()
        guests.addAll(list)

        val searcher = SearcherFragment.newInstance(
            title,
            guests.map { SearcherItem(it.parentId, it.id, it.fullName) }
        )

        // The searcher is dismissed before the form opens, with parentId and id passed as the
        // first two form arguments.
        searcher.itemClickListener = { parentId, id ->
            searcher.dismiss()
            showTableForm(parentId, id)
        }

        searcher.show(childFragmentManager, SearcherFragment::class.java.simpleName)
    }

    /**
     * The four listeners decide what each action in the analytics dialog does: close it, navigate
     * back, reload or notify the host.
     */
    private fun showEventAnalytics() {
        val analyticsDialog = EventAnalyticsDialogFragment.newInstance(eventId)

        analyticsDialog.setEventDetailsListener { analyticsDialog.dismiss() }

        analyticsDialog.setOpenAddGuestListener {
            analyticsDialog.dismiss()
            onDismissCallback?.invoke()
            analyticsTracker.navigateBack()
        }

        analyticsDialog.setOpenSummaryMenuListener {
            analyticsDialog.dismiss()
            viewModel.setLoading()
            onDismissCallback?.invoke()
        }

        // Unlike the other actions, this one leaves the dialog open.
        analyticsDialog.setOpenGuestListListener {
            viewModel.setLoading()
            onDismissCallback?.invoke()
        }

        // Shown through a new transaction with a fixed tag, unlike the other dialogs, which use
        // the fragment manager and their class name.
        analyticsDialog.show(childFragmentManager.beginTransaction(), "EventAnalyticsDialogFragment")
    }

    /**
     * Renders a loaded state: toolbar title and header counts, then the list rows, the zero-state
     * switch and the pending banner.
     */
    private fun renderHeader(state: GuestListState.LoadedState) {
        binding?.run {
            toolbar?.title = state.header.title

            val header = state.header

            detailHeader.run {
                eventIconUrl = header.iconUrl
                guestCount = header.guestCount
                attendingGuestCount = header.attendingGuestCount
                declinedGuestCount = header.declinedGuestCount
            }
        }

        // A mutable copy is passed, so appending the add and banner rows leaves state.groupList
        // unchanged.
        updateGuestList(state.groupList.toMutableList(), state.banner)

        // The empty state depends on eventDetail.totalGuests, not on the rendered rows: 0 shows
        // zeroContainer and hides the recycler, and 1 or more does the reverse. Without
        // eventDetail both keep their visibility.
        viewModel.eventDetail?.let {
            binding?.run {
                zeroContainer?.setVisibleOrGone(it.totalGuests < 1)
                guestsRecycler?.setVisibleOrGone(it.totalGuests > 0)
            }
        }

        showPendingBanner(state.pendingGuestsBanner)
    }

    /**
     * A null banner hides the pending view; otherwise it fills the count and title and opens the
     * pending sheet on tap.
     */
    private fun showPendingBanner(banner: PendingGuestsBanner?) {
        binding?.pendingGuests?.let { pending ->
            if (banner == null) {
                pending.rootView.gone()
            } else {
                pending.rootView.visible()

                pending.tvNum.text = banner.pendingNumber.toString()
                pending.tvMessage.text = banner.title
                // The click listener is set again on each render, replacing the previous one.
                pending.root.setSafeOnClickListener {
                    showPendingGuestsSheet()
                }
            }
        }
    }

    /**
     * Shows the loading view and hides swipeToRefresh when enabled, and the reverse when disabled;
     * for example, enabled=true gives loadingView VISIBLE and swipeToRefresh gone.
     */
    private fun setLoading(banner: GuestListState.BannerVisibility) {
        val toValue = if (banner.enabled) View.VISIBLE else View.GONE
        // Returns early when the loading view already has the target visibility, so swipeToRefresh
        // is not toggled again.
        if (binding?.loadingView?.visibility == toValue) return

        binding?.loadingView?.visibility = toValue
        binding?.swipeToRefresh?.setVisibleOrGone(toValue != View.VISIBLE)
    }

    /**
     * Appends an add row for tabs that have one, then the banner row, and hands the list to the
     * adapter.
     */
    private fun updateGuestList(guestList: MutableList<GuestGroupItem>, banner: Banner?) {
        // Tabs other than MENU, SEATING_CHART and LISTS map to "", which takeIf turns into null,
        // so no add row is added.
        val addOptionMessage = when (viewModel.viewType.value) {
            EventDetailViewType.MENU -> getString(R.string.guest_list_add_menu)
            EventDetailViewType.SEATING_CHART -> getString(R.string.guest_list_add_table)
            EventDetailViewType.LISTS -> getString(R.string.guest_list_add_list)
            else -> ""
        }.takeIf { it.isNotEmpty() }

        addOptionMessage?.let { message ->
            guestList.add(GuestGroupItem(isAddButton = true, title = message, compact = false))
        }

        banner?.let { guestList.add(GuestGroupItem(banner = it, compact = false)) }

        (binding?.guestsRecycler?.adapter as? GuestListAdapter)?.run {
            setItems(guestList, false)
            // Set again on each render so the selector gets the list that was rendered last.
            onGuestSelected = { _, _ ->
                showGuestSelector(guestList)
            }
        }
    }

    /**
     * Opens a multi-select guest dialog over the rendered rows and routes the chosen guests to the
     * move action for the current tab.
     */
    private fun showGuestSelector(groupList: MutableList<GuestGroupItem>) {
        // The third argument is false only on the ATTENDANCE tab.
        val guestSelector = GuestSelectorDialog.create(
            groupList,
            eventId,
            EventDetailViewType.ATTENDANCE != viewModel.viewType.value,
            true
        )

        guestSelector.setOnSelectedListener { selectedGuestList ->
            when (viewModel.viewType.value) {
                // On the seating tab the selection goes to the table-move screen, on the others to
                // a selector sheet; any other tab ignores it.
                EventDetailViewType.SEATING_CHART -> showAddToGroup(selectedGuestList)
                EventDetailViewType.GROUPS -> showMoveToGroup(selectedGuestList)
                EventDetailViewType.LISTS -> showMoveToList(selectedGuestList)
                EventDetailViewType.MENU -> showMoveToMenu(selectedGuestList)
                else -> {}
            }
        }

        guestSelector.setOnUnselectedListener {
            viewModel.setLoading()
        }

        // On dismiss the selection flags set in the dialog are cleared from the shared row
        // objects.
        guestSelector.setOnDismissListener {
            clearGuestSelection(groupList)
        }

        guestSelector.setOnCancelListener {
            viewModel.setLoading()
        }

        guestSelector.show(childFragmentManager, GuestSelectorDialog::class.java.simpleName)
    }

    /**
     * Makes the tab row visible and shows or hides the seating and menu chips, which it finds by
     * the ordinal ids set in setupChips.
     */
    private fun updateSectionVisibility(showTables: Boolean, showMenus: Boolean) {
        binding?.eventTabsScroll?.setVisibleOrGone(true)

        binding?.eventTabChips?.run {
            findViewById<View>(EventDetailViewType.SEATING_CHART.ordinal)
                ?.setVisibleOrGone(showTables)

            findViewById<View>(EventDetailViewType.MENU.ordinal)
                ?.setVisibleOrGone(showMenus)
        }
    }

    /**
     * Reads the table and menu switches from the event settings.
     */
    private fun updateSettings(state: GuestListState.FormInfoState) {
        updateSectionVisibility(
            state.info.settings.isTableEnabled,
            state.info.settings.isMenuEnabled
        )
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops with the view. The connection error
     * view is hidden on every emission and shown again only by handleError.
     */
    private fun observeViewState() {
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            binding?.connectionError?.hide()

            when (viewState) {
                is ViewState.Loading -> {
                    binding?.run {
                        loadingView?.visible()
                        swipeToRefresh.isRefreshing = false
                    }
                }

                is ViewState.Content<*> -> (viewState.value as? GuestListState)?.let { handleState(it) }

                is ViewState.Error<*> -> {
                    binding?.run {
                        loadingView?.gone()
                        swipeToRefresh.isRefreshing = false
                    }

                    handleError(viewState.error)
                }

                else -> {}
            }
        })
    }

    /**
     * Dispatches each GuestListState subtype; other subtypes are ignored.
     */
    private fun handleState(state: GuestListState) {
        when (state) {
            is GuestListState.LoadedState -> {
                // hideContent is called before rendering when the state reports pending guests.
                if (state.hasPendingGuests) viewModel.hideContent()
                renderHeader(state)
            }

            is GuestListState.FormInfoState -> {
                // A form-info state applies the tab settings, then shows the list and ends every
                // loading indicator.
                updateSettings(state)

                binding?.run {
                    swipeToRefresh?.visible()
                    loadingView?.gone()
                    swipeToRefresh?.isRefreshing = false
                }
            }
            is GuestListState.BannerVisibility -> setLoading(state)
            else -> {}
        }
    }

    /**
     * An ExceptionError only shows the not-saved snackbar and leaves the connection error view
     * hidden. Any other error shows that view with a flag that is true only for
     * ErrorResponse.NoInternet, and the negated flag goes to AnalyticsEvent.format.
     */
    private fun handleError(error: Throwable) {
        if (error is ContactErrorResponse.ExceptionError) {
            showErrorSnackbar(R.string.guest_list_error_changes_not_saved)
        } else {
            val hasInternetConnection = error is ErrorResponse.NoInternet
            val message = AnalyticsEvent().format(
                !hasInternetConnection,
                EventDetailFragment::class.java.simpleName,
                null
            )

            binding?.connectionError?.showError(hasInternetConnection, message)
        }
    }

    /**
     * A short error-colored snackbar with the same offset and dismiss/show events as the success
     * snackbars.
     */
    private fun showErrorSnackbar(titleResId: Int) {
        customSnackbar(
                getString(titleResId),
                R.color.white,
                R.color.color_error,
                callback = createSnackbarCallback(),
                duration = Snackbar.LENGTH_SHORT
            )?.showInCustomPosition(getSnackbarOffset())
    }

    /**
     * Builds one seat per guest of the event, holding its id, its tableId and whether it is in the
     * selection; with event guests 1, 2, 3 and selection [2] the flags are false, true, false.
     * Nothing opens until eventDetail is loaded.
     */
    fun showAddToGroup(guestList: List<Guest>) {
        viewModel.eventDetail?.let { eventDetail ->
            val guestSeats = eventDetail.guestList.map {
                MoveTableState.GuestSeat(it.id, it.tableId, guestList.any { guest -> guest.id == it.id })
            }

            val data = MoveTableState(eventId, guestSeats, eventDetail.tableList)

            // The move screen's callback reloads with setLoading(true).
            MoveTableFragment.newInstance(data) {
                viewModel.setLoading(true)
            }.show(childFragmentManager, MoveTableFragment::class.java.simpleName)
        }
    }

    /**
     * Lists the event's groups plus an "unassigned" entry with id 0 at the end; the chosen id goes
     * to assignGroupIds for all selected guests.
     */
    private fun showMoveToGroup(guestList: List<Guest>) {
        viewModel.eventDetail?.let { eventDetail ->
            val value = getString(R.string.guest_list_move_to)

            val items = eventDetail.groupList.map {
                SimpleSelectorItem(id = it.id, name = it.name)
            }.toMutableList()

            items.add(SimpleSelectorItem(id = 0, name = getString(R.string.guest_list_unassigned_group)))

            SelectorBottomSheetDialogFragment.build(
                title = value,
                items = items,
                onItemClicked = { selected ->
                    viewModel.assignGroupIds(guestList, selected.id)
                }
            ).show(childFragmentManager, SelectorBottomSheetDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Same as showMoveToGroup over the event's menus; the chosen id goes to
     * viewModel.showGuestList.
     */
    private fun showMoveToMenu(guestList: List<Guest>) {
        viewModel.eventDetail?.let { eventDetail ->
            val value = getString(R.string.guest_list_move_to)

            val items = eventDetail.menuList.map {
                SimpleSelectorItem(id = it.id, name = it.name)
            }.toMutableList()

            items.add(SimpleSelectorItem(id = 0, name = getString(R.string.guest_list_unassigned_group)))

            SelectorBottomSheetDialogFragment.build(
                title = value,
                items = items,
                onItemClicked = { selected ->
                    viewModel.showGuestList(guestList, selected.id)
                }
            ).show(childFragmentManager, SelectorBottomSheetDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Same as showMoveToGroup over the event's lists; the chosen id goes to
     * viewModel.updateGuestList.
     */
    private fun showMoveToList(guestList: List<Guest>) {
        viewModel.eventDetail?.let { eventDetail ->
            val value = getString(R.string.guest_list_move_to)

            val items = eventDetail.listList.map {
                SimpleSelectorItem(id = it.id, name = it.name)
            }.toMutableList()

            items.add(SimpleSelectorItem(id = 0, name = getString(R.string.guest_list_unassigned_group)))

            SelectorBottomSheetDialogFragment.build(
                title = value,
                items = items,
                onItemClicked = { selected ->
                    viewModel.updateGuestList(guestList, selected.id)
                }
            ).show(childFragmentManager, SelectorBottomSheetDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Clears isSelected in place on every guest row, then notifies the injected adapter so the
     * checkboxes redraw.
     */
    private fun clearGuestSelection(guestList: List<GuestGroupItem>) {
        guestList.forEach { item -> item.guests?.forEach { it.guest?.isSelected = false } }
        guestsAdapter.notifyDataSetChanged()
    }

    /**
     * A new callback for each snackbar; it posts shown and dismissed events with postValue, which
     * may be called off the main thread.
     */
    private fun createSnackbarCallback(): Snackbar.Callback = object : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar?, event: Int) {
            super.onDismissed(snackbar, event)

            navigationViewModel.observeSnackbarDismissed().postValue(ConsumableEvent(true))
        }

        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)

            navigationViewModel.observeSnackbarShown().postValue(ConsumableEvent(true))
        }
    }

    /**
     * Lifts snackbars above the bottom bars by the bar height plus normal spacing.
     */
    private fun getSnackbarOffset(): Float {
        return resources.getDimension(R.dimen.bars_height) +
                resources.getDimension(R.dimen.spacing_normal)
    }

    /**
     * Wires the toolbar menu, the navigation icon and a tap on the toolbar itself.
     */
    private fun setupToolbar2(toolbar: MaterialToolbar) {
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    // Search opens only once the event's guest list is loaded.
                    R.id.search -> {
                        viewModel.eventDetail?.guestList?.let { guestNames ->
                            showGuestNameInput(guestNames)
                        }
                    }
                    R.id.add -> {
                        // When some guests are not yet added, the add-guest sheet opens and
                        // returns at once; when the count is null or not above 0, the options
                        // sheet opens instead.
                        viewModel.eventDetail?.numberOfNotAddedGuests?.takeIf { it > 0 }?.run {
                            showAddGuestDialog()
                            return true
                        }

                        showAddGuestSheet()
                    }
                    else -> return false
                }

                return true
            }
        })

        toolbar.setNavigationOnClickListener {
            analyticsTracker.navigateBack()
        }

        // A tap on the toolbar scrolls the content to the top and expands the app bar.
        toolbar.setSafeOnClickListener {
            binding?.contentScroll?.fullScroll(View.FOCUS_UP)
            binding?.appBar?.setExpanded(true)
        }
    }

    /**
     * Posts a visibility event each time, whatever isBack is.
     */
    override fun onShown(isBack: Boolean) {
        navigationViewModel.observeVisibilityChanged().postValue(ConsumableEvent(true))
    }

    override fun onHidden() = Unit

    /**
     * The sheet's action opens the add-guest options. Its dismiss callback reloads, then dismisses
     * the sheet itself.
     */
    private fun showAddGuestDialog() {
        val addGuestDialog = AddGuestBottomSheet.newInstance(eventId) {
            showAddGuestSheet()
        }

        addGuestDialog.onDismissCallback = {
            viewModel.setLoading()
            addGuestDialog.dismiss()
        }

        addGuestDialog.show(childFragmentManager, AddGuestBottomSheet::class.java.simpleName)
    }

    companion object {
        private const val EVENT_ID_KEY = "eventId"

        /**
         * The enum's declaration order sets the chip order, and each ordinal becomes a chip id.
         */
        val viewTypes = EventDetailViewType.values()

        /**
         * The id goes into the arguments rather than a field, so it survives recreation and is
         * read through eventId.
         */
        fun newInstance(eventId: Int) = EventDetailFragment().apply {
            arguments = Bundle().apply { putInt(EVENT_ID_KEY, eventId) }
        }
    }
}
