/*
 * Binds the guest-selector layout, whose root must be a CoordinatorLayout. bind looks up five IDs
 * in order under the root and throws on the first missing one. The constructor keeps four of the
 * found views in public final fields: the loading view, the pop-up menu, the list and the toolbar.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.di2.ViewIds;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;
import net.wellavik.planner.ui.views.popupmenu.PopUpMenuView;

public final class GuestSelectorBinding {

    public final CorporateLoadingView loadingView;

    public final PopUpMenuView guestSelectorMenu;

    public final RecyclerView guestSelectorList;

    public final MaterialToolbar toolbar;

    /**
     * Copies four of the arguments into fields with no null checks; rootView and flGuestSelector
     * are accepted so that bind can require them.
     */
    public GuestSelectorBinding(CoordinatorLayout rootView, CorporateLoadingView clLoading, FrameLayout flGuestSelector, PopUpMenuView pmvGuestSelectorMenu, RecyclerView rvGuestSelectorList, MaterialToolbar toolbar) {
        this.loadingView = clLoading;
        this.guestSelectorMenu = pmvGuestSelectorMenu;
        this.guestSelectorList = rvGuestSelectorList;
        this.toolbar = toolbar;
    }

    /**
     * findViewById searches rootView and its descendants. The guards make the constructor
     * reachable only when all five IDs resolve, and id tracks the ID currently being checked.
     */
    public static GuestSelectorBinding bind(View rootView) {
        int id = ViewIds.cl_loading;
        CorporateLoadingView clLoading = rootView.findViewById(id);
        if (clLoading != null) {
            id = ViewIds.fl_guest_selector;
            FrameLayout flGuestSelector = rootView.findViewById(id);
            if (flGuestSelector != null) {
                id = ViewIds.pmv_guest_selector_menu;
                PopUpMenuView pmvGuestSelectorMenu = rootView.findViewById(id);
                if (pmvGuestSelectorMenu != null) {
                    id = ViewIds.rv_guest_selector_list;
                    RecyclerView rvGuestSelectorList = rootView.findViewById(id);
                    if (rvGuestSelectorList != null) {
                        id = ViewIds.toolbar;
                        MaterialToolbar toolbar = rootView.findViewById(id);
                        if (toolbar != null) {
                            // The cast throws ClassCastException if rootView is not a
                            // CoordinatorLayout.
                            return new GuestSelectorBinding((CoordinatorLayout) rootView, clLoading, flGuestSelector, pmvGuestSelectorMenu, rvGuestSelectorList, toolbar);
                        }
                    }
                }
            }
        }
        // Example: if the pop-up menu is missing, id equals ViewIds.pmv_guest_selector_menu. The
        // message carries that resource name, and the list and toolbar are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
