/*
 * Binds the guest-list body layout, whose root must be a CoordinatorLayout. bind looks up twelve
 * IDs under the root in a fixed order and throws on the first one that is missing. For three of
 * them (the events list, the message-guests button and the pending-guests summary), it passes the
 * found view to another binding's bind, so the result holds nested bindings instead of raw views.
 * The constructor copies the found views and nested bindings into public final fields that callers
 * use afterwards.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.di2.ViewIds;
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public final class GuestListBodyBinding {

    public final AppBarLayout appBar;

    public final ConnectionErrorView connectionError;

    public final CorporateLoadingView loadingView;

    public final NestedScrollView contentScroll;

    /**
     * Built from the view found under ViewIds.inc_guest_events_list rather than looked up
     * directly; its contents come from GuestEventsListBinding.bind.
     */
    public final GuestEventsListBinding guestEventsList;

    /**
     * Nested binding created from the view under ViewIds.inc_message_guests_button.
     */
    public final MessageGuestsBinding messageGuestsButton;

    public final RecyclerView guestsRecycler;

    public final SwipeRefreshLayout swipeToRefresh;

    public final MaterialToolbar toolbar;
    /**
     * Nested binding for the view under ViewIds.view_guest_list_pending_guests, the last ID bind
     * checks.
     */
    public final GuestSummaryBinding2 pendingGuests;

    /**
     * Copies the arguments into the fields without null checks. Only the ten values assigned below
     * are kept.
     */
    public GuestListBodyBinding(CoordinatorLayout rootView, AppBarLayout appBar, ConnectionErrorView connectionError, CorporateLoadingView loadingView, NestedScrollView contentScroll, FrameLayout flMain, GuestEventsListBinding guestEventsList, MessageGuestsBinding messageGuestsButton, LinearLayout llGuestListSnackbar, RecyclerView guestsRecycler, SwipeRefreshLayout swipeToRefresh, MaterialToolbar toolbar, GuestSummaryBinding2 viewGuestListPendingGuests) {
        this.appBar = appBar;
        this.connectionError = connectionError;
        this.loadingView = loadingView;
        this.contentScroll = contentScroll;
        this.guestEventsList = guestEventsList;
        this.messageGuestsButton = messageGuestsButton;
        this.guestsRecycler = guestsRecycler;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
        this.pendingGuests = viewGuestListPendingGuests;
    }

    /**
     * findViewById searches rootView and its descendants. Each if continues only when the previous
     * lookup succeeded, so a binding is returned only when all twelve IDs are present.
     */
    public static GuestListBodyBinding bind(View rootView) {
        // id is overwritten before each lookup so that, on failure, it names the lookup that
        // returned null.
        int id = ViewIds.appBarLayout;
        AppBarLayout appBarLayout = rootView.findViewById(id);
        if (appBarLayout != null) {
            id = ViewIds.ce_error;
            ConnectionErrorView ceError = rootView.findViewById(id);
            if (ceError != null) {
                id = ViewIds.cl_loading;
                CorporateLoadingView clLoading = rootView.findViewById(id);
                if (clLoading != null) {
                    id = ViewIds.content_scroll;
                    NestedScrollView contentScroll = rootView.findViewById(id);
                    if (contentScroll != null) {
                        id = ViewIds.fl_main;
                        FrameLayout flMain = rootView.findViewById(id);
                        if (flMain != null) {
                            id = ViewIds.inc_guest_events_list;
                            // Fetched as a plain View because it only serves as the root handed to
                            // GuestEventsListBinding.bind. That call runs before the remaining
                            // lookups, so anything it throws propagates ahead of a missing later
                            // view.
                            View incGuestEventsList = rootView.findViewById(id);
                            if (incGuestEventsList != null) {
                                GuestEventsListBinding guestEventsList = GuestEventsListBinding.bind(incGuestEventsList);
                                id = ViewIds.inc_message_guests_button;
                                View incMessageGuestsButton = rootView.findViewById(id);
                                if (incMessageGuestsButton != null) {
                                    // As with the events list, this nested bind runs in sequence,
                                    // so its exceptions surface before the snackbar, recycler,
                                    // refresh and toolbar lookups run.
                                    MessageGuestsBinding messageGuestsButton = MessageGuestsBinding.bind(incMessageGuestsButton);
                                    id = ViewIds.ll_guest_list_snackbar;
                                    LinearLayout llGuestListSnackbar = rootView.findViewById(id);
                                    if (llGuestListSnackbar != null) {
                                        id = ViewIds.rv_guests;
                                        RecyclerView rvGuests = rootView.findViewById(id);
                                        if (rvGuests != null) {
                                            id = ViewIds.swipe_to_refresh;
                                            SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
                                            if (swipeToRefresh != null) {
                                                id = ViewIds.toolbar;
                                                MaterialToolbar toolbar = rootView.findViewById(id);
                                                if (toolbar != null) {
                                                    id = ViewIds.view_guest_list_pending_guests;
                                                    View viewGuestListPendingGuests = rootView.findViewById(id);
                                                    if (viewGuestListPendingGuests != null) {
                                                        // Runs only after the other eleven IDs have
                                                        // resolved, so the summary binding is the last thing
                                                        // built.
                                                        GuestSummaryBinding2 summaryBinding = GuestSummaryBinding2.bind(viewGuestListPendingGuests);
                                                        // The cast throws ClassCastException if rootView is
                                                        // not a CoordinatorLayout, independently of the null
                                                        // checks above.
                                                        return new GuestListBodyBinding((CoordinatorLayout) rootView, appBarLayout, ceError, clLoading, contentScroll, flMain, guestEventsList, messageGuestsButton, llGuestListSnackbar, rvGuests, swipeToRefresh, toolbar, summaryBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. Example: if the toolbar is absent but every earlier
        // view exists, id equals ViewIds.toolbar here, and the message names that resource rather
        // than the pending-guests view that was never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
