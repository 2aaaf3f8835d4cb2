/*
 * Renders a guest-list screen with a horizontal list of events and a vertical list of guest
 * groups, and opens bottom sheets and dialogs for adding, editing, moving and messaging guests.
 * After the view is built, one view-state stream from the guest-list view model drives the
 * rendering: loading, content, email-confirmation results and errors. Most sheets get callbacks
 * that call load() again, so each saved change comes back through that same stream. The view
 * binding is cleared when the view is destroyed, so every view access goes through binding?. and
 * does nothing once the view is gone.
 */
package app.guestlist.map.addguest

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import kotlin.math.roundToInt
import app.events.model.ConsumableEvent
import app.events.api.AppEvents
import app.tracking.AnalyticsEvent
import n.a.h.v.util.gone
import n.a.h.v.util.visible
import analytics.FeatureToggles
import app.core.navigation.NavigatorBase
import app.common.refresh.Refreshable
import app.navigation.impl.Navigator
import app.core.screen.LocationTarget
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.legacy.provider.LegacyInfoProvider
import net.wellavik.planner.multi.guestlist.R
import app.ui.binding2.GuestListBodyBinding as FragmentGuestListBinding
import app.guestlist.map.guestrsvp.GuestSelectorDialog
import app.guestlist.adapter.GuestListAdapter
import app.guestlist.items.GuestGroupItem
import guestlist.group.viewmodel.GuestGroupViewModel
import net.wellavik.planner.multi.guestlist.presentation.commons.model.AddGuestOption
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Banner
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestEvent
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestGroup
import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions
import net.wellavik.planner.multi.guestlist.presentation.commons.model.PendingGuestsBanner
import app.guestlist.eventdetail.EventDetailFragment
import app.guestlist.eventform.EventFormDialogFragment
import app.guestlist.map.inviteto.ManageGuestDialogFragment
import app.guests.savedsheet.GuestsSavedBottomSheet
import app.guestlist.holder.GuestEventAdapter
import app.guestlist.sheet.AddGuestOptionsSheet
import app.guestlist.sheet.GuestListOnboardingSheet
import app.guestlist.sheet.MessageOptionsSheet
import net.wellavik.planner.multi.guestlist.presentation.fragments.home.model.GuestListNavigator
import app.guestlist.ui.state.GuestListFailure
import app.guestlist.ui.state.GuestListState
import app.guestlist.ui.viewmodel.GuestListPresenter
import app.guestlist.ui.viewmodel.GuestListViewModel
import app.guestlist.importcontacts.ImportContactsBottomSheet
import app.rsvp.editonlineinvitations.RsvpEditOnlineInvitationsDialogFragment
import elrinia.bottomsheet.PendingGuestsBottomSheet
import app.guestlist.messaging.RequestRsvpFragment
import sendlink.SendLinkBottomSheet
import searcher.fragment.SearcherFragment
import app.core.modules.common.features.searcher.model.SearcherItem
import selectorsheet.SelectorBottomSheetDialogFragment
import ui.bottomsheet.model.SimpleSelectorItem
import app.ui.util.addSpaceBetweenItems
import app.ui.util.customSnackbar
import app.ui.util.setSafeOnClickListener
import app.ui.util.showInCustomPosition
import app.entities.events.BasicInputBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GuestListFragment : Fragment(R.layout.fragment_guest_list), Refreshable, LocationTarget, NavigatorBase.LifecycleListener {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores userId and restoreUserId reads it
         * back.
         */
        const val USER_ID_KEY = "USER_ID"

        /**
         * Sets the three fields directly rather than through fragment arguments; of them, only
         * userId is written to the saved instance state.
         */
        fun newInstance(userId: String?, navigator: GuestListNavigator?, legacyInfoProvider: LegacyInfoProvider) =
            GuestListFragment().apply {
                this.userId = userId
                this.requestNavigator = navigator
                this.legacyInfoProvider = legacyInfoProvider
            }
    }

    //----------------------------------------------------------------------------------------------
    //region View binding
    //----------------------------------------------------------------------------------------------

    private var binding: FragmentGuestListBinding? = null

    //----------------------------------------------------------------------------------------------
    //endregion View binding
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    //region Navigation
    //----------------------------------------------------------------------------------------------

    private var userId: String? = null
    /**
     * Only the PendingGuests variant has an effect: handleNavigation opens the pending-guests
     * sheet when the view is created.
     */
    private var requestNavigator: GuestListNavigator? = null

    //----------------------------------------------------------------------------------------------
    //endregion Navigation
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    //region Variables
    //----------------------------------------------------------------------------------------------

    private var isRequestInProgress = false
    /**
     * Tells the message-guests button whether to open the online-invitation dialog or the message
     * options sheet; when it is null, the button falls back to the message options.
     */
    private var legacyInfoProvider: LegacyInfoProvider? = null

    //----------------------------------------------------------------------------------------------
    //endregion Variables
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    //region States
    //----------------------------------------------------------------------------------------------

    private val guestListViewModel: GuestListViewModel by viewModel<GuestListPresenter> { parametersOf(userId) }

    /**
     * Passed as-is into the group form sheet in showGroupForm; this fragment calls nothing on it
     * directly.
     */
    private val guestListBusinessModel: GuestGroupViewModel by viewModel<GuestGroupViewModel>()

    //----------------------------------------------------------------------------------------------
    //endregion States
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    //region Adapters
    //----------------------------------------------------------------------------------------------

    private val guestAdapter: GuestEventAdapter by inject()
    /**
     * The same adapter instance is set on guestsRecycler, and renderGroups later looks it up again
     * through the RecyclerView's adapter property.
     */
    private val guestRecyclerAdapter: GuestListAdapter by inject { parametersOf(true) }

    //----------------------------------------------------------------------------------------------
    //endregion Adapters
    //----------------------------------------------------------------------------------------------

    private val navigator: Navigator by inject()

    /**
     * Carries screen-visibility, open-URL and snackbar shown/dismissed events as ConsumableEvent
     * values.
     */
    private val trackingService: AppEvents by inject()

    //----------------------------------------------------------------------------------------------
    //region LifeCycle
    //----------------------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must exist before setupViews, because every setup step reads views through it.
        binding = FragmentGuestListBinding.bind(view)
        // Must run before the first access to guestListViewModel at the end of setupViews: the
        // lazy delegate reads userId as its parameter when it is first touched, so the restored id
        // is the one passed in.
        restoreUserId(savedInstanceState)
        setupViews()
        observeViewState()
        // The initial load starts only after observeViewState has attached the observer.
        guestListViewModel.load()
        // Runs on every view creation, so a PendingGuests navigator reopens the sheet each time
        // the view is rebuilt.
        handleNavigation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null is written as-is; on restore a null value sends the user back rather than loading
        // an empty list.
        outState.putString(USER_ID_KEY, userId)
    }

    override fun onDestroyView() {
        // Cleared before super so that later callbacks find a null binding and skip their view
        // work.
        binding = null
        super.onDestroyView()
    }

    /**
     * Shown and hidden both post the same event to the tracking service, with no distinction
     * between the two.
     */
    override fun onShown(isBack: Boolean) = onVisibilityChanged()

    override fun onHidden() = onVisibilityChanged()

    /**
     * An empty-state request is answered by simply reloading the list.
     */
    override fun showEmptyState() = guestListViewModel.load()

    private fun onVisibilityChanged() {
        trackingService.observeVisibilityChanged().postValue(ConsumableEvent(true))
    }

    //----------------------------------------------------------------------------------------------
    //endregion LifeCycle
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    //region View
    //----------------------------------------------------------------------------------------------

    private fun restoreUserId(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val savedUserId = it[USER_ID_KEY] as? String
            // Applies only when there is a saved state; on a first creation the bundle is null and
            // userId keeps the value set by newInstance.
            if (savedUserId != null) userId = savedUserId else navigator.navigateBack()  // Go back if user id is null.
        }
    }

    private fun handleNavigation() {
        // Checks the type with is, so a null navigator or any other variant leaves the screen as
        // it is.
        if (requestNavigator is GuestListNavigator.PendingGuests) {
            showPendingGuestsDialog()
        }
    }

    private fun setupViews() {
        // Wires all the views up front; data arrives later through observeViewState.
        binding?.toolbar?.let { setupToolbar(it) }
        setupRecyclerView()
        setupGuestGroupsList()
        setupSwipeRefresh()

        // With the toggle off, the button is hidden and its listener is removed, so it cannot be
        // tapped.
        if (FeatureToggles.isNativeGuestlistRsvpEnabled) {
            binding?.messageGuestsButton?.rootLayout?.visible()
            binding?.messageGuestsButton?.rootLayout?.setSafeOnClickListener {
                // Only an explicit true opens the online-invitation dialog; false or a null
                // provider leads to the message options sheet and then to the email check.
                if (legacyInfoProvider?.isOnlineInvitationEnabled() == true) {
                    showOnlineInviteDialog()
                } else {
                    showMessageOptions()
                }
            }
        } else {
            binding?.messageGuestsButton?.rootLayout?.gone()
            binding?.messageGuestsButton?.rootLayout?.setOnClickListener(null)
        }
        // This is the first eager access to guestListViewModel, which creates it with the userId
        // restored just before.
        binding?.connectionError?.attachRetryListener(guestListViewModel, this)
        // Kept hidden until renderContent makes it visible with the first content state.
        binding?.swipeToRefresh?.gone()
    }

    private fun setupSwipeRefresh() {
        binding?.swipeToRefresh?.apply {
            setColorSchemeColors(Color.WHITE)
            setColorSchemeColors(ContextCompat.getColor(context, R.color.color_accent))
            // Passes false to load, unlike the plain load() used after edits.
            setOnRefreshListener { guestListViewModel.load(false) }
        }
    }

    private fun setupGuestGroupsList() {
        binding?.guestsRecycler?.apply {
            // Each adapter callback is set before the adapter is attached, so no click can arrive
            // before its handler exists.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            guestRecyclerAdapter.onAddClicked = { showGroupForm(null) }
            // The cast makes a non-GuestGroup item arrive as null, which opens the form in create
            // mode.
            guestRecyclerAdapter.onGroupClicked = { group, _ -> showGroupForm(group as? GuestGroup) }
            guestRecyclerAdapter.onUrlClicked = { url -> trackingService.observeOpenUrl().setValue(ConsumableEvent(url)) }
            guestRecyclerAdapter.onGuestClicked = { parentId, guestId -> showGuestForm(parentId, guestId) }
            // A position change opens the guest form for a new guest in the given group, with no
            // parent or guest id.
            guestRecyclerAdapter.onPositionChanged = { groupId -> showGuestForm(groupId = groupId) }
            adapter = guestRecyclerAdapter
        }
    }

    private fun setupRecyclerView() {
        // The dimension is rounded to whole pixels for the item spacing.
        val spacing = resources.getDimension(R.dimen.spacing_normal).roundToInt()
        // Spacing is added once here; renderGuestEvents only replaces the items.
        binding?.guestEventsList?.guestEventsList?.addSpaceBetweenItems(spacing)
        binding?.guestEventsList?.guestEventsList?.adapter = guestAdapter
        // Before any data arrives the list holds just the add-event row, so it can be tapped right
        // away.
        guestAdapter.setItems(withAddEventRow())
        // The whole list is redrawn because setItems replaces every item.
        guestAdapter.notifyDataSetChanged()
        // A null id belongs to the trailing "add event" row.
        guestAdapter.onItemClick = { eventId ->
            if (eventId == null) showEventForm() else showEventDetail(eventId)
        }
    }

    /**
     * Handles both menu taps and plain toolbar taps.
     */
    private fun setupToolbar(toolbar: MaterialToolbar) {
        toolbar.setOnMenuItemClickListener {
            when {
                // Search opens only once a response with a guest list exists; before that the tap
                // is still consumed and nothing happens.
                it.itemId == R.id.search -> guestListViewModel.getResponse()?.guestList?.let { guestList ->
                    showGuestSelection(guestList)
                }
                // Opened with no group id, so a manually added guest gets no preset group.
                it.itemId == R.id.add -> showAddGuestDialog()
                else -> return@setOnMenuItemClickListener false
            }
            // Returns true for search and add; other item ids return false above, so they stay
            // unconsumed.
            return@setOnMenuItemClickListener true
        }
        // The navigation icon pops the screen through the shared navigator, not through the
        // fragment manager.
        toolbar.setNavigationOnClickListener { navigator.navigateBack() }
        // Tapping the toolbar scrolls the content back to the top.
        toolbar.setSafeOnClickListener {
            // Scrolls the content to the top and expands the app bar, so the top of the screen is
            // fully shown.
            binding?.contentScroll?.fullScroll(View.FOCUS_UP)
            binding?.appBar?.setExpanded(true)
        }
    }

    //----------------------------------------------------------------------------------------------
    //region LiveData
    //----------------------------------------------------------------------------------------------

    private fun observeViewState() {
        // Bound to viewLifecycleOwner, so no updates arrive after onDestroyView.
        guestListViewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding?.connectionError?.hide()
            // Any retry screen is hidden before each new state is drawn, so an error only stays on
            // screen while error states keep arriving.
            when (state) {
                is ViewState.Loading -> {
                    // Generic loading shows the spinner overlay and stops the pull-to-refresh
                    // indicator, so the two never show together.
                    binding?.loadingView?.visible()
                    binding?.swipeToRefresh?.isRefreshing = false
                }
                is ViewState.Content<*> -> (state.value as? GuestListState)?.let { renderViewState(it) }
                is ViewState.Error<*> -> {
                    binding?.loadingView?.gone()
                    binding?.swipeToRefresh?.isRefreshing = false
                    // Spinner and refresh indicator are cleared before the error is routed.
                    renderErrorState(state.error)
                }
                else -> Unit
            }
        }
    }

    private fun renderViewState(guestListState: GuestListState) {
        // Every GuestListState variant has its own render method; each one touches only part of
        // the screen.
        when (guestListState) {
            is GuestListState.Loading -> renderLoading(guestListState)
            is GuestListState.Content -> renderContent(guestListState)
            is GuestListState.EmailConfirmed -> renderEmailConfirmed(guestListState)
        }
    }

    private fun renderLoading(loading: GuestListState.Loading) {
        // Example: showLoading true maps to VISIBLE; if the view is already VISIBLE, the method
        // returns without setting it again.
        val visibility = if (loading.showLoading) View.VISIBLE else View.GONE
        if (binding?.loadingView?.visibility == visibility) return
        binding?.loadingView?.visibility = visibility
    }

    private fun renderContent(content: GuestListState.Content) {
        // First content makes the refreshable area visible; until then it was hidden in
        // setupViews.
        binding?.swipeToRefresh?.visible()
        binding?.swipeToRefresh?.isRefreshing = false

        renderGuestEvents(content.eventList)
        // The list is copied because renderGroups appends its add-group row and banner to it;
        // totalCount is used there as the scroll position.
        renderGroups(content.groupList.toMutableList(), content.banner, content.totalCount)

        // With no pending banner, the pending row is hidden and the message button separator is
        // shown.
        content.pendingGuestsBanner?.let { renderPendingBanner(it) } ?: run {
            binding?.messageGuestsButton?.separatorView?.visible()
            binding?.pendingGuests?.rootView?.gone()
        }

        // Every content state with isLoaded true shows the onboarding sheet again.
        if (content.isLoaded) {
            showAddGuestOnboarding()
        }
    }

    /**
     * Reached after showMessageOptions calls checkEmailConfirmed; the spinner it showed is hidden
     * here first.
     */
    private fun renderEmailConfirmed(emailConfirmed: GuestListState.EmailConfirmed) {
        binding?.loadingView?.gone()
        // Nothing else happens when no message option is attached to the result.
        emailConfirmed.messageOption?.let { option ->
            if (emailConfirmed.isConfirmed) {
                // Only REQUEST_RSVP and SEND_ONLINE_INVITATION open a dialog; any other option
                // does nothing even when confirmed.
                when (option) {
                    MessageOptions.REQUEST_RSVP -> showRequestRsvpDialog(option)
                    MessageOptions.SEND_ONLINE_INVITATION -> showOnlineInviteDialog()
                    else -> Unit
                }
            } else {
                // An unconfirmed email does not open a dialog; it posts a fixed web page address
                // to the open-URL stream instead.
                trackingService.observeOpenUrl().postValue(ConsumableEvent("https://www.guestplanner.example/tools/GuestsRequestRSVP"))
            }
        }
    }

    /**
     * Known failure types are handled quietly or with a snackbar; any other error replaces the
     * content with the connection-error view.
     */
    private fun renderErrorState(error: Throwable?) {
        when (error) {
            is GuestListFailure.UnknownFailure -> Unit
            is GuestListFailure.OptionFailure -> showErrorSnackbar(R.string.onboarding_error_default)
            is GuestListFailure.ThrowableFailure -> showErrorSnackbar(R.string.guest_list_error_changes_not_saved)
            else -> {
                // The first argument to format is the inverse of the no-internet flag; the screen
                // name is passed as a fixed string.
                val isNoInternet = error is ErrorResponse.NoInternet
                val errorCode = AnalyticsEvent().format(!isNoInternet, "GuestListFragment", null)
                // The retry view gets both the no-internet flag and the formatted code.
                binding?.connectionError?.showError(isNoInternet, errorCode)
            }
        }
    }

    //endregion LiveData

    //----------------------------------------------------------------------------------------------
    //region Results
    //----------------------------------------------------------------------------------------------

    private fun onAddGuestOptionSelected(addGuestOption: AddGuestOption, groupId: Int? = null) {
        // Only MANUALLY uses groupId; IMPORT_CONTACT opens the import sheet with no group.
        when (addGuestOption) {
            AddGuestOption.MANUALLY -> showGuestForm(groupId = groupId)
            AddGuestOption.IMPORT_CONTACT -> showImportContacts()
            // Link sharing opens only once a response with a share URL exists; otherwise the
            // choice does nothing.
            AddGuestOption.SEND_LINK -> guestListViewModel.getResponse()?.shareUrl?.let {
                SendLinkBottomSheet.newInstance(it).show(childFragmentManager, SendLinkBottomSheet::class.java.simpleName)
            }
            else -> Unit
        }
    }

    //----------------------------------------------------------------------------------------------
    //endregion Results
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    //region Navigation
    //----------------------------------------------------------------------------------------------

    private fun showGuestSelection(guestList: List<Guest>) {
        // Builds a searchable, flat list of every guest and their related guests.
        val title = getString(R.string.guest_list_insert_guest_name)
        // Related guests come first, followed by the top-level guests; for example, 2 guests with
        // one related guest each give 4 search items, the 2 related ones first.
        val allGuests = guestList.flatMap { it.relatedGuestList }.toMutableList()
        allGuests.addAll(guestList)
        // Each item carries parentId and id, so a pick can reopen the right guest form.
        val items = allGuests.map { SearcherItem(it.parentId, it.id, it.fullName) }
        val dialog = SearcherFragment.newInstance(title, items)
        // The search dialog is dismissed before the guest form opens, so the two never stack.
        dialog.itemClickListener = { parentId, guestId ->
            dialog.dismiss()
            showGuestForm(parentId, guestId)
        }
        dialog.show(childFragmentManager, SearcherFragment::class.java.simpleName)
    }

    /**
     * A null group opens the sheet in create mode; a group opens it for editing, with removal
     * offered only when canRemove is true.
     */
    private fun showGroupForm(guestGroup: GuestGroup?) {
        // The positional lambdas are, in order: an error-code builder for the network flag, a
        // success handler that reloads and shows a green snackbar, and a failure handler that
        // shows the not-saved snackbar.
        val dialog = BasicInputBottomSheet.create(
            guestGroup,
            guestListBusinessModel,
            { noInternet -> AnalyticsEvent().format(!noInternet, "GroupFormBottomSheetDialog", null) },
            {
                // Reloads before the snackbar, so the saved group shows up through the view-state
                // stream.
                guestListViewModel.load()
                customSnackbar(
                    getString(R.string.guest_list_error_changes_saved),
                    R.color.white,
                    R.color.green_check,
                    iconRes = R.drawable.ic_check_white_18dp,
                    callback = snackbarCallback()
                )?.showInCustomPosition(snackbarOffset())
            },
            { showErrorSnackbar(R.string.guest_list_error_changes_not_saved) },
            titleText = getString(guestGroup?.let { R.string.guest_list_group_form_edit } ?: R.string.guest_list_group_form_create),
            hintText = getString(R.string.guest_list_group_form_hint),
            showRemoveAction = guestGroup?.canRemove ?: false,
            removeTitleRes = R.string.guest_list_group_form_remove_title,
            removeMessageRes = R.string.guest_list_group_form_remove_message,
            dialogTitleRes = R.string.guest_list_group_form_remove_alert_title,
            dialogMessageRes = R.string.guest_list_group_form_remove_alert_message,
            removeButtonRes = R.string.guest_list_group_form_remove_title
        )
        // The dialog's runtime class name is used as the fragment tag.
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    /**
     * The chosen option leads to an email check; its result comes back as an EmailConfirmed state,
     * which decides which dialog opens.
     */
    private fun showMessageOptions() {
        val dialog = MessageOptionsSheet.create()
        dialog.setOptionListener {
            dialog.dismiss()
            // Shown here, then hidden again by renderEmailConfirmed or by the error path.
            binding?.loadingView?.visible()
            guestListViewModel.checkEmailConfirmed(it)
        }
        dialog.show(childFragmentManager, MessageOptionsSheet::class.java.simpleName)
    }

    /**
     * Lets the user pick a target group for the selected guests, then asks the view model to
     * reassign them.
     */
    private fun showMoveGuestsSelector(guests: List<Guest>, guestGroups: List<GuestGroup>, groupItems: List<GuestGroupItem>) {
        val title = getString(R.string.guest_list_move_to)
        val items = guestGroups.map { SimpleSelectorItem(id = it.id, name = it.name) }.toMutableList()
        // An extra entry with id 0 stands for the unassigned group and is always last; for
        // example, 3 groups give 4 choices.
        items.add(SimpleSelectorItem(id = 0, name = getString(R.string.guest_list_unassigned_group)))
        // Picking a group or dismissing the sheet both clear the checkmarks; only a pick calls
        // assignGroupIds.
        SelectorBottomSheetDialogFragment.build(
            title = title,
            items = items,
            onItemClicked = { item ->
                clearSelection(groupItems)
                guestListViewModel.assignGroupIds(guests, item.id)
            },
            onDismissed = { clearSelection(groupItems) }
        ).show(childFragmentManager, SelectorBottomSheetDialogFragment::class.java.simpleName)
    }

    /**
     * Sending the request shows a success snackbar; the add-guests action opens the add-guest
     * options sheet.
     */
    private fun showRequestRsvpDialog(messageOptions: MessageOptions) {
        RequestRsvpFragment.newInstance(
            messageOptions,
            onAddGuests = { showAddGuestDialog() },
            onSuccess = ::showSnackbarRSVPRequestSent
        ).show(childFragmentManager, RequestRsvpFragment::class.java.name)
    }

    /**
     * The provider is passed through as-is and may be null.
     */
    private fun showOnlineInviteDialog() {
        RsvpEditOnlineInvitationsDialogFragment.newInstance(
            onSuccess = ::showSnackbarInvitationSent,
            onError = { showErrorSnackbar(R.string.onboarding_error_default) },
            legacyInfoProvider = legacyInfoProvider
        ).show(childFragmentManager, RsvpEditOnlineInvitationsDialogFragment::class.java.name)
    }

    /**
     * The first callback shows the all-guests-added snackbar; the second reloads the list.
     */
    private fun showPendingGuestsDialog() {
        PendingGuestsBottomSheet.newInstance(
            {
                // Offset above the bottom bars and styled like the other success snackbars.
                customSnackbar(
                        getString(R.string.guest_list_pending_all_guests_added),
                        R.color.white,
                        R.color.green_check,
                        iconRes = R.drawable.ic_check_white_18dp,
                        callback = snackbarCallback()
                )?.showInCustomPosition(snackbarOffset())
            },
            { guestListViewModel.load() }
        ).show(childFragmentManager, PendingGuestsBottomSheet::class.java.simpleName)
    }

    /**
     * The action reopens the guest form with the same parent, guest and group ids.
     */
    private fun showGuestsSavedDialog(parentId: Int?, guestId: Int?, groupId: Int?) {
        // Shown only when the guest form reports addAnother.
        GuestsSavedBottomSheet.create { showGuestForm(parentId, guestId, groupId) }
            .show(childFragmentManager, GuestsSavedBottomSheet::class.java.simpleName)
    }

    /**
     * Selecting guests opens the move-to-group sheet with the response's group list; unselecting
     * reloads with load(true).
     */
    private fun showSelectedGuestsOptions(groupItems: List<GuestGroupItem>) {
        // The dialog receives the same item list whose guests' isSelected flags clearSelection
        // resets.
        val dialog = GuestSelectorDialog.create(groupItems)
        dialog.setOnSelectedListener { selectedGuestList ->
            guestListViewModel.getResponse()?.groupList?.let { groupList ->
                showMoveGuestsSelector(selectedGuestList, groupList, groupItems)
            }
        }
        // An unselect reloads the whole list from the view model.
        dialog.setOnUnselectedListener { _ -> guestListViewModel.load(true) }
        // Dismissing the dialog always clears the checkmarks in groupItems.
        dialog.setOnDismissListener { clearSelection(groupItems) }
        // Cancelling only redraws the adapter; the isSelected flags are not reset here.
        dialog.setOnCancelListener { guestRecyclerAdapter.notifyDataSetChanged() }
        dialog.show(childFragmentManager, GuestSelectorDialog::class.java.simpleName)
    }

    /**
     * Opens with a null id to create an event.
     */
    private fun showEventForm() {
        val dialog = EventFormDialogFragment.newInstance(null)
        // After a save, the list reloads and the new event's detail opens right away.
        dialog.setOnEventSavedListener { eventId ->
            guestListViewModel.load()
            showEventDetail(eventId)
        }
        dialog.show(childFragmentManager, EventFormDialogFragment::class.java.name)
    }

    /**
     * Opens the detail as a screen through the navigator, not as a dialog; closing it reloads the
     * list.
     */
    private fun showEventDetail(eventId: Int) {
        val fragment = EventDetailFragment.newInstance(eventId)
        // The callback is set before navigating, so closing the detail always triggers a reload.
        fragment.onDismissCallback = { guestListViewModel.load() }
        navigator.navigate(fragment, "eventDetailFragment")
    }

    /**
     * Defaults to no group and sends the chosen option back to onAddGuestOptionSelected.
     */
    private fun showAddGuestDialog(groupId: Int? = null) =
        AddGuestOptionsSheet.newInstance(groupId, ::onAddGuestOptionSelected)
            .show(childFragmentManager, AddGuestOptionsSheet::class.java.simpleName)

    /**
     * The onboarding sheet passes only the option, so groupId stays null.
     */
    private fun showAddGuestOnboarding() =
        GuestListOnboardingSheet.newInstance { onAddGuestOptionSelected(it) }
            .show(childFragmentManager, GuestListOnboardingSheet::class.java.simpleName)

    /**
     * On completion it shows the all-guests-added snackbar, then the second callback reloads the
     * list.
     */
    private fun showImportContacts(groupId: Int? = null) =
        ImportContactsBottomSheet.newInstance(
            groupId,
            {
                // Uses the same message string as the pending-guests sheet.
                customSnackbar(
                        getString(R.string.guest_list_pending_all_guests_added),
                        R.color.white,
                        R.color.green_check,
                        iconRes = R.drawable.ic_check_white_18dp,
                        callback = snackbarCallback()
                )?.showInCustomPosition(snackbarOffset())
            },
            { guestListViewModel.load() }
        ).show(childFragmentManager, ImportContactsBottomSheet::class.java.simpleName)

    // The guest form is opened only once until it is dismissed.
    private fun showGuestForm(parentId: Int? = null, guestId: Int? = null, groupId: Int? = null) {
        // The flag blocks a second form while one is open, and onDismiss resets it; rapid taps
        // therefore open only one form.
        if (!isRequestInProgress) {
            isRequestInProgress = true
            // Here a new guest means both parentId and guestId are null; only then is the saved id
            // passed as selectedId so the reload can select it, while edits reload with null.
            ManageGuestDialogFragment.newInstance(
                parentId,
                guestId,
                groupId,
                onDismiss = { isRequestInProgress = false },
                onSaved = { addAnother, savedId ->
                    val isNewGuest = parentId == null && guestId == null
                    guestListViewModel.load(selectedId = if (isNewGuest) savedId else null)
                    if (addAnother) {
                        // With addAnother set, the saved sheet offers to reopen this form with the
                        // same ids.
                        showGuestsSavedDialog(parentId, guestId, groupId)
                    }
                }
            ).show(childFragmentManager, ManageGuestDialogFragment::class.java.simpleName)
        }
    }

    //region Snackbars

    private fun showSnackbarInvitationSent() {
        // Success snackbar with no icon, unlike the group and import snackbars.
        customSnackbar(
                getString(R.string.guest_list_rsvp_invitation_preview_successful_message),
                R.color.white,
                R.color.green_check,
                callback = snackbarCallback()
        )?.showInCustomPosition(snackbarOffset())
    }

    /**
     * Passed as a function reference to the RSVP request dialog as its success callback.
     */
    private fun showSnackbarRSVPRequestSent() {
        customSnackbar(
                getString(R.string.guest_list_rsvp_request_successful_message),
                R.color.white,
                R.color.green_check,
                callback = snackbarCallback()
        )?.showInCustomPosition(snackbarOffset())
    }

    /**
     * Short-duration red snackbar for the given message resource.
     */
    private fun showErrorSnackbar(@StringRes titleResId: Int) {
        customSnackbar(
                getString(titleResId),
                R.color.white,
                R.color.color_error,
                callback = snackbarCallback(),
                duration = Snackbar.LENGTH_SHORT
        )?.showInCustomPosition(snackbarOffset())
    }

    /**
     * Each snackbar gets its own callback, which reports shown and dismissed events to the
     * tracking service.
     */
    private fun snackbarCallback(): Snackbar.Callback {
        return object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Posted as a ConsumableEvent so each dismissal is read once.
                trackingService.observeSnackbarDismissed().postValue(ConsumableEvent(true))
            }

            override fun onShown(sb: Snackbar?) {
                super.onShown(sb)
                // Posted from the shown callback.
                trackingService.observeSnackbarShown().postValue(ConsumableEvent(true))
            }
        }
    }

    /**
     * Places every snackbar above the bottom bars plus one normal spacing; for example, with a 56
     * bar height and 16 spacing the offset is 72, in the resource's pixel units.
     */
    private fun snackbarOffset(): Float =
        resources.getDimension(R.dimen.bars_height) + resources.getDimension(R.dimen.spacing_normal)

    //endregion Snackbars

    private fun renderGuestEvents(eventList: List<GuestEvent>) {
        // Every refresh replaces the events and appends the add-event row again, so it stays last.
        guestAdapter.setItems(withAddEventRow(eventList))
        guestAdapter.notifyDataSetChanged()
        // Jumps back to the first event after each content update.
        binding?.guestEventsList?.guestEventsList?.scrollToPosition(0)
    }

    // Appends the empty event used as the "add event" row.
    private fun withAddEventRow(eventList: List<GuestEvent> = emptyList()): List<GuestEvent> {
        // Copied so the caller's list is not changed.
        val events = eventList.toMutableList()
        // Its null id is what the click handler set in setupRecyclerView reads as a tap on the
        // add-event row; an empty input gives a list of just this row.
        events.add(GuestEvent(null, "", "", ""))
        return events
    }

    /**
     * The given list is modified in place. The add-group cell is appended, then the banner if
     * there is one, so both always follow the groups. Example: 3 groups plus a banner give 5
     * items.
     */
    private fun renderGroups(guestGroups: MutableList<GuestGroupItem>, banner: Banner?, position: Int) {
        // Appended after every group, so it sits right after the last group.
        guestGroups.add(
            GuestGroupItem(
                isAddButton = true,
                title = getString(R.string.guest_list_add_group),
                compact = false
            )
        )
        // With no banner the list ends at the add-group cell; for example, 2 groups give 3 items.
        if (banner != null) guestGroups.add(GuestGroupItem(banner = banner, compact = false))

        (binding?.guestsRecycler?.adapter as? GuestListAdapter)?.let {
            it.setItems(guestGroups, false)
            // Negative positions skip the scroll; a position of 0 or more scrolls there, for
            // example 4 scrolls to the fifth item.
            position.takeIf { index -> index >= 0 }?.let { index -> binding?.guestsRecycler?.scrollToPosition(index) }
            // The handler ignores its arguments and passes the whole rendered list to the
            // selection dialog.
            it.onGuestSelected = { _, _ -> showSelectedGuestsOptions(guestGroups) }
        }
    }

    /**
     * Resets isSelected on each guest in place, then redraws the whole list.
     */
    private fun clearSelection(groupItems: List<GuestGroupItem>) {
        groupItems.forEach { groupItem ->
            groupItem.guests?.forEach { guestItem ->
                guestItem.guest?.isSelected = false
            }
        }
        // A full redraw, because the flags were changed outside the adapter.
        guestRecyclerAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the pending-guests row with its count and title and hides the message button
     * separator; with no banner it does the opposite.
     */
    private fun renderPendingBanner(pendingGuestsBanner: PendingGuestsBanner?) {
        binding?.pendingGuests?.let { view ->
            if (pendingGuestsBanner != null) {
                binding?.messageGuestsButton?.separatorView?.gone()
                view.rootView.visible()
                // The count is shown as its decimal text.
                view.tvNum.text = pendingGuestsBanner.pendingNumber.toString()
                view.tvMessage.text = pendingGuestsBanner.title
                // Tapping the row opens the same sheet that a PendingGuests navigator opens on
                // start.
                view.rootView.setSafeOnClickListener { showPendingGuestsDialog() }
                Unit
            } else {
                binding?.messageGuestsButton?.separatorView?.visible()
                view.rootView.gone()
                // Yields null, so the run block below also runs and repeats the same
                // show-separator and hide-row steps.
                null
            }
        } ?: run {
            // Reached when the pending view binding is missing or a null banner led to the null
            // branch above.
            binding?.messageGuestsButton?.separatorView?.visible()
            binding?.pendingGuests?.rootView?.gone()
        }
    }

    //----------------------------------------------------------------------------------------------
    //endregion View
    //----------------------------------------------------------------------------------------------
}
