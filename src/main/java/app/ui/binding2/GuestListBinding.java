/*
 * Binds the guest-list screen. bind looks up twenty-one child views by id in one fixed chain of
 * nested null checks, then casts the root to CoordinatorLayout. It passes all of them to the
 * constructor, which keeps fifteen references including the root. The layout must also contain the
 * bottom-sheet cancel, title and separator ids that BottomSheetBinding requires, plus
 * tv_bottom_sheet_save. On the first missing view bind throws NullPointerException naming that id,
 * and getRoot returns the stored coordinator.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import net.wellavik.planner.ui.views.check.SquareCheckView;
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

import app.di2.ViewIds;

public final class GuestListBinding {
    /**
     * Set from the root passed to bind after its cast; getRoot returns this same reference.
     */
    public final @NonNull CoordinatorLayout rootView;

    /** Primary action used to add a guest to the event. */
    public final @NonNull MaterialButton button;
    /**
     * Set from the view with id ce_error, passed as rsvpBlockedConnectionError.
     */
    public final @NonNull ConnectionErrorView connectionError;
    /**
     * Set from cg_add_guests_chip.
     */
    public final @NonNull ChipGroup chipGroup;
    /** Holds the cl_action_bar layout. */
    public final @NonNull ConstraintLayout actionBar;
    public final @NonNull CorporateLoadingView loading;
    /** Holds the clMyGuestsHeader view. */
    public final @NonNull ConstraintLayout myGuestsHeader;
    /**
     * Set from et_filter, passed as searchInput.
     */
    public final @NonNull EditText filterEdit;
    /**
     * Set from ivCheckSelectAll, passed as groupCheck. The tvSelectAll label and the cl_SelectAll
     * container are looked up but not kept.
     */
    public final @NonNull SquareCheckView selectAllCheck;
    /**
     * Set from ll_content, passed as mainContent.
     */
    public final @NonNull LinearLayout content;
    /** Main scrollable list of guest rows. */
    public final @NonNull RecyclerView guestList;
    /**
     * Set from sv_add_guests_tabs, passed through the parameter named actionBarScroll.
     */
    public final @NonNull HorizontalScrollView tabsScroll;
    /**
     * cancelText, saveText and titleText come from the shared ids tv_bottom_sheet_cancel,
     * tv_bottom_sheet_save and tv_bottom_sheet_title.
     */
    public final @NonNull TextView cancelText;
    /**
     * Set from tv_bottom_sheet_save. SettingsBinding looks up tv_bottom_sheet_done in that
     * position instead, so the two layouts differ here.
     */
    public final @NonNull TextView saveText;
    public final @NonNull TextView titleText;

    /**
     * Arguments are positional and several share a type. Swapping two ConstraintLayouts or two
     * TextViews still compiles but stores the wrong view. Seven arguments are accepted but not
     * stored: listHeader, mainContainer, appBarLayout, collapsingLayout, listTitle,
     * selectAllText and topSeparator.
     */
    public GuestListBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton addNewGuestButton, @NonNull ConnectionErrorView rsvpBlockedConnectionError, @NonNull ChipGroup addGuestsChipGroup, @NonNull ConstraintLayout actionBarLayout, @NonNull CorporateLoadingView loadingView, @NonNull ConstraintLayout actionBar, @NonNull ConstraintLayout listHeader, @NonNull EditText searchInput, @NonNull FrameLayout mainContainer, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull SquareCheckView groupCheck, @NonNull LinearLayout mainContent, @NonNull RecyclerView guestList, @NonNull HorizontalScrollView actionBarScroll, @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull TextView sheetTitle, @NonNull TextView listTitle, @NonNull TextView selectAllText, @NonNull View topSeparator) {
        // bind requires all twenty-one views before calling here, so a layout lacking even an
        // unstored view such as fl_main cannot be bound.
        this.rootView = rootView;
        this.button = addNewGuestButton;
        this.connectionError = rsvpBlockedConnectionError;
        this.chipGroup = addGuestsChipGroup;
        this.actionBar = actionBarLayout;
        this.loading = loadingView;
        // The parameter named actionBar, which bind fills with the clMyGuestsHeader view, lands in
        // myGuestsHeader. actionBarLayout fills the actionBar field two lines above.
        this.myGuestsHeader = actionBar;
        this.filterEdit = searchInput;
        this.selectAllCheck = groupCheck;
        this.content = mainContent;
        this.guestList = guestList;
        this.tabsScroll = actionBarScroll;
        this.cancelText = btnCancel;
        this.saveText = btnOk;
        this.titleText = sheetTitle;
    }

    /**
     * Returns the same CoordinatorLayout stored by the constructor, never a new view.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestListBinding bind(@NonNull View rootView) {
        // id holds the id being checked. Each successful step overwrites it before the next
        // lookup, so after any failed check it still names the missing view.
        int id = ViewIds.btnAddNew;
        // findViewById is generic, so this assignment casts to MaterialButton. A view with this id
        // but of another class throws ClassCastException rather than reaching the missing-view
        // error; the same holds for every typed lookup below.
        MaterialButton addNewGuestButton = rootView.findViewById(id);
        if (addNewGuestButton != null) {
            id = ViewIds.ce_error;
            ConnectionErrorView rsvpBlockedConnectionError = rootView.findViewById(id);
            if (rsvpBlockedConnectionError != null) {
                id = ViewIds.cg_add_guests_chip;
                ChipGroup addGuestsChipGroup = rootView.findViewById(id);
                if (addGuestsChipGroup != null) {
                    id = ViewIds.cl_action_bar;
                    ConstraintLayout actionBarLayout = rootView.findViewById(id);
                    if (actionBarLayout != null) {
                        id = ViewIds.cl_loading;
                        CorporateLoadingView loadingView = rootView.findViewById(id);
                        if (loadingView != null) {
                            id = ViewIds.clMyGuestsHeader;
                            // This local holds the clMyGuestsHeader view and becomes the
                            // myGuestsHeader field, not the actionBar field.
                            ConstraintLayout actionBar = rootView.findViewById(id);
                            if (actionBar != null) {
                                id = ViewIds.cl_SelectAll;
                                // listHeader (cl_SelectAll) is required but not stored.
                                ConstraintLayout listHeader = rootView.findViewById(id);
                                if (listHeader != null) {
                                    id = ViewIds.et_filter;
                                    EditText searchInput = rootView.findViewById(id);
                                    if (searchInput != null) {
                                        id = ViewIds.fl_main;
                                        FrameLayout mainContainer = rootView.findViewById(id);
                                        if (mainContainer != null) {
                                            // appBarLayout and collapsingLayout are checked for
                                            // presence only; the constructor drops them.
                                            id = ViewIds.guest_list_appbar;
                                            AppBarLayout appBarLayout = rootView.findViewById(id);
                                            if (appBarLayout != null) {
                                                id = ViewIds.guest_list_collapsing;
                                                CollapsingToolbarLayout collapsingLayout = rootView.findViewById(id);
                                                if (collapsingLayout != null) {
                                                    id = ViewIds.ivCheckSelectAll;
                                                    SquareCheckView groupCheck = rootView.findViewById(id);
                                                    if (groupCheck != null) {
                                                        id = ViewIds.ll_content;
                                                        LinearLayout mainContent = rootView.findViewById(id);
                                                        if (mainContent != null) {
                                                            id = ViewIds.rv_guests;
                                                            RecyclerView guestList = rootView.findViewById(id);
                                                            if (guestList != null) {
                                                                id = ViewIds.sv_add_guests_tabs;
                                                                HorizontalScrollView actionBarScroll = rootView.findViewById(id);
                                                                if (actionBarScroll != null) {
                                                                    // These three ids match the ones BottomSheetBinding
                                                                    // needs; tv_bottom_sheet_save is the extra one.
                                                                    id = ViewIds.tv_bottom_sheet_cancel;
                                                                    TextView btnCancel = rootView.findViewById(id);
                                                                    if (btnCancel != null) {
                                                                        id = ViewIds.tv_bottom_sheet_save;
                                                                        TextView btnOk = rootView.findViewById(id);
                                                                        if (btnOk != null) {
                                                                            id = ViewIds.tv_bottom_sheet_title;
                                                                            TextView sheetTitle = rootView.findViewById(id);
                                                                            if (sheetTitle != null) {
                                                                                // tvMyGuests and tvSelectAll are checked for
                                                                                // presence only.
                                                                                id = ViewIds.tvMyGuests;
                                                                                TextView listTitle = rootView.findViewById(id);
                                                                                if (listTitle != null) {
                                                                                    id = ViewIds.tvSelectAll;
                                                                                    TextView selectAllText = rootView.findViewById(id);
                                                                                    if (selectAllText != null) {
                                                                                        id = ViewIds.v_bottom_sheet_title_separator;
                                                                                        View topSeparator = rootView.findViewById(id);
                                                                                        if (topSeparator != null) {
                                                                                            // The CoordinatorLayout cast runs only after every
                                                                                            // lookup succeeds. A root of another type passes all
                                                                                            // twenty-one checks and then throws
                                                                                            // ClassCastException. Arguments follow the
                                                                                            // constructor's parameter order, one per lookup
                                                                                            // above.
                                                                                            return new GuestListBinding((CoordinatorLayout) rootView, addNewGuestButton, rsvpBlockedConnectionError, addGuestsChipGroup, actionBarLayout, loadingView, actionBar, listHeader, searchInput, mainContainer, appBarLayout, collapsingLayout, groupCheck, mainContent, guestList, actionBarScroll, btnCancel, btnOk, sheetTitle, listTitle, selectAllText, topSeparator);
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if et_filter is absent, id was last set at the et_filter step, so the message
        // names et_filter. fl_main and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
