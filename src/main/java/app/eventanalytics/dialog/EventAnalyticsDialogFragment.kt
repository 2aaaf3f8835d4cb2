/*
 * Shows one event's analytics full screen. The event id from the arguments is passed to a
 * Koin-provided view model. onViewCreated wires the header, the error view and three section
 * lists, observes the model's single viewState, and asks for both the analytics and the event form
 * info. render dispatches on the state: Loading shows the loader, Content is split by the type of
 * its value, and Error shows the error view. The binding exists only between onViewCreated and
 * onDestroyView, and render returns early outside that window.
 */
package app.eventanalytics.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.guestlist.analytics.adapters.GroupAttendanceAdapter
import app.guestlist.analytics.adapters.GuestStatsAdapter
import app.guestlist.analytics.adapters.MenuInfoAdapter
import app.guestlist.eventsummary.viewmodel.EventViewModel
import app.guestlist.eventform.EventFormDialogFragment
import app.guestlist.eventsummary.viewmodel.EventViewModelImpl
import app.tracking.AnalyticsEvent
import app.ui.binding2.AnalyticsBinding
import app.ui.util.setVisibleOrGone
import br.com.casamentos.launcher.R
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.EventFormInfo
import net.wellavik.planner.multi.guestlist.presentation.fragments.analytics.model.EventAnalyticsResponse
import net.wellavik.planner.multi.guestlist.presentation.views.AnalyticsSectionView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Full-screen figures of one event: its guests by RSVP status in the header, then by age, by group
 * and by menu, and its settings (the event form). Built through newInstance(); the listeners are
 * plain properties the caller sets before showing it.
 */
class EventAnalyticsDialogFragment : DialogFragment() {

    /** Read from the arguments newInstance sets, so a dialog the system recreates keeps it. */
    private val eventId: Int get() = arguments?.getInt(EVENT_ID_KEY, -1) ?: -1

    /**
     * The id is read when the view model is first used, so the arguments must already be set;
     * without them the view model gets -1.
     */
    private val viewModel: EventViewModel by viewModel<EventViewModelImpl> { parametersOf(eventId) }

    /**
     * Set to null in onDestroyView, so the fragment keeps no views after they are destroyed.
     */
    private var binding: AnalyticsBinding? = null

    /**
     * The adapters live as long as the fragment, not its view, so a recreated view gets them again
     * in onViewCreated.
     */
    private val guestStatsAdapter = GuestStatsAdapter()
    private val groupAttendanceAdapter = GroupAttendanceAdapter()
    private val menuInfoAdapter = MenuInfoAdapter()

    /**
     * The listeners are plain fields and are not kept in saved state, so a recreated dialog has
     * none until the caller sets them again; each use is a ?.invoke, so a missing listener does
     * nothing.
     */
    private var onEventDetails: (() -> Unit)? = null
    private var onOpenAddGuest: (() -> Unit)? = null
    private var onOpenSummaryMenu: (() -> Unit)? = null
    private var onOpenGuestList: (() -> Unit)? = null

    /** The header's close button: back to the event's guests. */
    fun setEventDetailsListener(listener: () -> Unit) {
        onEventDetails = listener
    }

    fun setOpenAddGuestListener(listener: () -> Unit) {
        onOpenAddGuest = listener
    }

    fun setOpenSummaryMenuListener(listener: () -> Unit) {
        onOpenSummaryMenu = listener
    }

    fun setOpenGuestListListener(listener: () -> Unit) {
        onOpenGuestList = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the full-screen style before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_event_analytics, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AnalyticsBinding.bind(view).apply {
            ceError.attachRetryListener(viewModel, viewLifecycleOwner)
            ahvHeader.onCloseClick = { onEventDetails?.invoke() }
            ahvHeader.onSettingsClick = { showEventForm() }
            // The age and menu sections use two-column grids, and the groups section uses a single
            // column.
            asvAge.setup(R.string.guest_list_analytics_age, guestStatsAdapter, GridLayoutManager(context, 2))
            asvGroup.setup(R.string.guest_list_analytics_groups, groupAttendanceAdapter, LinearLayoutManager(context))
            asvMenu.setup(R.string.guest_list_analytics_menus, menuInfoAdapter, GridLayoutManager(context, 2))
        }
        // Tied to the view's lifecycle, so updates stop when the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { render(it) })
        // Both loads report through the same viewState; each Content value updates its own views,
        // so either order gives the same screen.
        viewModel.loadEventAnalytics()
        viewModel.loadEventFormInfo()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The event's settings: a saved edit and a removed event close this dialog through the caller's
     * listeners; a setting sheet closed (menus, tables, lists changed) reloads these figures and
     * refreshes the event behind it.
     */
    private fun showEventForm() {
        EventFormDialogFragment.newInstance(eventId).apply {
            // The form's retry callback calls the summary-menu listener, cancel calls the
            // add-guest listener, and dismiss reloads the analytics and then calls the guest-list
            // listener.
            setOnRetryCallback { onOpenSummaryMenu?.invoke() }
            setOnCancelCallback { onOpenAddGuest?.invoke() }
            setOnDismissCallback {
                viewModel.loadEventAnalytics()
                onOpenGuestList?.invoke()
            }
        }.show(childFragmentManager, EventFormDialogFragment::class.java.simpleName)
    }

    private fun AnalyticsSectionView.setup(
        titleRes: Int,
        sectionAdapter: RecyclerView.Adapter<*>,
        sectionLayoutManager: RecyclerView.LayoutManager
    ) {
        // getString needs the fragment attached; this runs only from onViewCreated.
        title = getString(titleRes)
        layoutManager = sectionLayoutManager
        adapter = sectionAdapter
    }

    private fun render(state: ViewState) {
        // A state delivered after the view is gone is dropped.
        val binding = binding ?: return
        binding.clLoading.setVisibleOrGone(state is ViewState.Loading)
        // Any state other than an error hides the error view, so a successful reload clears an
        // earlier failure.
        if (state !is ViewState.Error<*>) binding.ceError.hide()
        when (state) {
            is ViewState.Content<*> -> when (val value = state.value) {
                is EventAnalyticsResponse -> showAnalytics(binding, value)
                is EventFormInfo -> {
                    binding.ahvHeader.eventTitle = value.eventInfo.title
                    // Menus are counted only for an event that tracks them.
                    binding.asvMenu.setVisibleOrGone(value.settings.isMenuEnabled)
                }
            }
            is ViewState.Error<*> -> {
                // A missing connection selects one mode of the error view; for every other error,
                // format's first argument is true.
                val noInternet = state.error is ErrorResponse.NoInternet
                binding.ceError.showError(
                    noInternet,
                    AnalyticsEvent().format(!noInternet, EventAnalyticsDialogFragment::class.java.simpleName, null)
                )
            }
            else -> {}
        }
    }

    private fun showAnalytics(binding: AnalyticsBinding, analytics: EventAnalyticsResponse) {
        binding.ahvHeader.apply {
            // The header's three counts come straight from the response totals.
            guestCount = analytics.totalGuests
            attendingGuestCount = analytics.totalAttending
            declinedGuestCount = analytics.totalDeclined
        }
        // Each section's list is replaced whenever new analytics arrive.
        guestStatsAdapter.setItems(analytics.guestStats)
        groupAttendanceAdapter.setItems(analytics.groupAttendance)
        menuInfoAdapter.setItems(analytics.menuInfo)
    }

    companion object {
        private const val EVENT_ID_KEY = "eventId"

        fun newInstance(eventId: Int) = EventAnalyticsDialogFragment().apply {
            // The id is stored in the arguments, where the eventId getter reads it.
            arguments = Bundle().apply { putInt(EVENT_ID_KEY, eventId) }
        }
    }
}
