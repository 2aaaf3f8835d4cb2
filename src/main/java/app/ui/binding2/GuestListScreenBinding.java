/*
 * Binds the full guest-list screen layout, whose root must be a CoordinatorLayout. bind looks up
 * fifteen IDs in a fixed order, stops at the first missing one and throws with that ID's resource
 * name. Several of these IDs are the same ones the guest-list body binding uses, such as
 * appBarLayout, ce_error, cl_loading, rv_guests and toolbar. Only the pending-guests view is
 * turned into a nested binding; every other found view is stored directly. Callers then use the
 * public final fields, which are set once in the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.di2.ViewIds;
import net.wellavik.planner.multi.guestlist.presentation.views.DetailHeaderView;
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public final class GuestListScreenBinding {

    public final AppBarLayout appBar;
    public final MaterialButton addGuestsButton;
    public final ConnectionErrorView connectionError;
    /**
     * The chip group found under ViewIds.cg_event_tab_chip; it is looked up separately from
     * eventTabsScroll, and both must exist for bind to succeed.
     */
    public final ChipGroup eventTabChips;
    public final CorporateLoadingView loadingView;
    public final NestedScrollView contentScroll;
    public final DetailHeaderView detailHeader;
    /**
     * The container found under ViewIds.ll_zero_container; bind requires it even though other
     * fields hold the list itself.
     */
    public final LinearLayout zeroContainer;
    public final RecyclerView guestsRecycler;
    /**
     * The horizontal scroller found under ViewIds.sv_event_tabs, looked up after the guests
     * recycler.
     */
    public final HorizontalScrollView eventTabsScroll;
    public final SwipeRefreshLayout swipeToRefresh;
    public final MaterialToolbar toolbar;
    /**
     * Nested binding built by GuestSummaryBinding2.bind from the view under
     * ViewIds.view_guest_list_pending_guests.
     */
    public final GuestSummaryBinding2 pendingGuests;

    /**
     * Assigns the arguments without null checks, so only bind guarantees non-null fields. Only the
     * thirteen values assigned below are kept.
     */
    public GuestListScreenBinding(CoordinatorLayout rootView, AppBarLayout appBar, MaterialButton addGuestsButton, ConnectionErrorView connectionError, ChipGroup eventTabChips, CorporateLoadingView loadingView, NestedScrollView contentScroll, DetailHeaderView detailHeader, FrameLayout mainLayout, LinearLayout guestListSnackbar, LinearLayout zeroContainer, RecyclerView guestsRecycler, HorizontalScrollView eventTabsScroll, SwipeRefreshLayout swipeToRefresh, MaterialToolbar toolbar, GuestSummaryBinding2 pendingGuests) {
        this.appBar = appBar;
        this.addGuestsButton = addGuestsButton;
        this.connectionError = connectionError;
        this.eventTabChips = eventTabChips;
        this.loadingView = loadingView;
        this.contentScroll = contentScroll;
        this.detailHeader = detailHeader;
        this.zeroContainer = zeroContainer;
        this.guestsRecycler = guestsRecycler;
        this.eventTabsScroll = eventTabsScroll;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
        this.pendingGuests = pendingGuests;
    }

    /**
     * Fifteen findViewById lookups, each guarded by the one before it, so the constructor runs
     * only when all fifteen return non-null. Because findViewById also matches descendants, the
     * views may sit at any depth under rootView.
     */
    public static GuestListScreenBinding bind(View rootView) {
        // id is reset before every lookup so that, if the chain stops, the throw below reports the
        // ID that failed.
        int id = ViewIds.appBarLayout;
        AppBarLayout appBarLayout = rootView.findViewById(id);
        if (appBarLayout != null) {
            id = ViewIds.bt_add_guests;
            MaterialButton btAddGuests = rootView.findViewById(id);
            if (btAddGuests != null) {
                id = ViewIds.ce_error;
                ConnectionErrorView ceError = rootView.findViewById(id);
                if (ceError != null) {
                    id = ViewIds.cg_event_tab_chip;
                    ChipGroup cgEventTabChip = rootView.findViewById(id);
                    if (cgEventTabChip != null) {
                        id = ViewIds.cl_loading;
                        CorporateLoadingView clLoading = rootView.findViewById(id);
                        if (clLoading != null) {
                            id = ViewIds.content_scroll;
                            NestedScrollView contentScroll = rootView.findViewById(id);
                            if (contentScroll != null) {
                                id = ViewIds.dhv_header;
                                DetailHeaderView dhvHeader = rootView.findViewById(id);
                                if (dhvHeader != null) {
                                    // flMain must be present for the chain to continue, even
                                    // though no field is assigned from it.
                                    id = ViewIds.fl_main;
                                    FrameLayout flMain = rootView.findViewById(id);
                                    if (flMain != null) {
                                        id = ViewIds.ll_guest_list_snackbar;
                                        LinearLayout llGuestListSnackbar = rootView.findViewById(id);
                                        if (llGuestListSnackbar != null) {
                                            id = ViewIds.ll_zero_container;
                                            LinearLayout llZeroContainer = rootView.findViewById(id);
                                            if (llZeroContainer != null) {
                                                id = ViewIds.rv_guests;
                                                RecyclerView rvGuests = rootView.findViewById(id);
                                                if (rvGuests != null) {
                                                    id = ViewIds.sv_event_tabs;
                                                    HorizontalScrollView svEventTabs = rootView.findViewById(id);
                                                    if (svEventTabs != null) {
                                                        id = ViewIds.swipe_to_refresh;
                                                        SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
                                                        if (swipeToRefresh != null) {
                                                            id = ViewIds.toolbar;
                                                            MaterialToolbar toolbar = rootView.findViewById(id);
                                                            if (toolbar != null) {
                                                                id = ViewIds.view_guest_list_pending_guests;
                                                                // The pending-guests view is fetched as a plain View
                                                                // because GuestSummaryBinding2.bind, not this
                                                                // method, resolves what is inside it.
                                                                View viewGuestListPendingGuests = rootView.findViewById(id);
                                                                if (viewGuestListPendingGuests != null) {
                                                                    // The nested bind runs only after the other fourteen
                                                                    // lookups succeeded; any exception it raises
                                                                    // propagates from here unchanged.
                                                                    GuestSummaryBinding2 pendingGuests = GuestSummaryBinding2.bind(viewGuestListPendingGuests);
                                                                    // The cast throws ClassCastException if rootView is
                                                                    // not a CoordinatorLayout, even when every child
                                                                    // lookup succeeded.
                                                                    return new GuestListScreenBinding((CoordinatorLayout) rootView, appBarLayout, btAddGuests, ceError, cgEventTabChip, clLoading, contentScroll, dhvHeader, flMain, llGuestListSnackbar, llZeroContainer, rvGuests, svEventTabs, swipeToRefresh, toolbar, pendingGuests);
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
                }
            }
        }
        // Reached only when a lookup returned null. Example: if the header view under
        // ViewIds.dhv_header is missing, id still holds that ID. The message then names it, and
        // the later IDs from fl_main onward are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
