/*
 * Binds the settings layout. bind checks ten ids in a fixed order under a CoordinatorLayout root,
 * and the constructor keeps seven child views plus the root. The bottom-sheet title, the
 * tv_event_settings label and the separator are required but dropped. Locals in bind are named
 * differently from their ids, so the id assigned just before each lookup shows what a field holds.
 * The first missing id ends bind with a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;
import net.wellavik.planner.ui.views.staticinputview.StaticInputView;

import app.di2.ViewIds;

/**
 * Root binding for the settings layout.
 */
public final class SettingsBinding {
    public final @NonNull CoordinatorLayout rootView;

    public final @NonNull ConnectionErrorView connectionError;
    public final @NonNull CorporateLoadingView loading;
    public final @NonNull LinearLayout llContent;
    public final @NonNull RecyclerView rvSettings;
    public final @NonNull StaticInputView eventName;
    /**
     * Set from tv_bottom_sheet_cancel, the same id BottomSheetBinding and GuestListBinding
     * require.
     */
    public final @NonNull TextView tvBottomSheetCancel;
    /**
     * Set from tv_bottom_sheet_done through the local fbotSave; GuestListBinding uses
     * tv_bottom_sheet_save in this role.
     */
    public final @NonNull TextView tvBottomSheetDone;

    /**
     * eventSettingsLabel receives the tv_bottom_sheet_title view and eventSettingsTitle receives
     * the tv_event_settings view. Neither one, nor topSeparator, is stored.
     */
    public SettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull ConnectionErrorView connectionError, @NonNull CorporateLoadingView loading, @NonNull LinearLayout llContent, @NonNull RecyclerView rvSettings, @NonNull StaticInputView eventName, @NonNull TextView tvBottomSheetCancel, @NonNull TextView tvBottomSheetDone, @NonNull TextView eventSettingsLabel, @NonNull TextView eventSettingsTitle, @NonNull View topSeparator) {
        this.rootView = rootView;
        this.connectionError = connectionError;
        this.loading = loading;
        this.llContent = llContent;
        this.rvSettings = rvSettings;
        this.eventName = eventName;
        this.tvBottomSheetCancel = tvBottomSheetCancel;
        this.tvBottomSheetDone = tvBottomSheetDone;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Each lookup reassigns id first, so on failure id still names the view that was null.
        int id = ViewIds.ce_error;
        ConnectionErrorView ceError = rootView.findViewById(id);
        if (ceError != null) {
            id = ViewIds.cl_loading;
            CorporateLoadingView clLoading = rootView.findViewById(id);
            if (clLoading != null) {
                id = ViewIds.ll_content;
                LinearLayout llContent = rootView.findViewById(id);
                if (llContent != null) {
                    id = ViewIds.rv_settings;
                    RecyclerView rvSettings = rootView.findViewById(id);
                    if (rvSettings != null) {
                        // siv_event_name is stored as eventName.
                        id = ViewIds.siv_event_name;
                        StaticInputView coupleName = rootView.findViewById(id);
                        if (coupleName != null) {
                            id = ViewIds.tv_bottom_sheet_cancel;
                            // fbotCancel is the cancel label and becomes tvBottomSheetCancel.
                            TextView fbotCancel = rootView.findViewById(id);
                            if (fbotCancel != null) {
                                id = ViewIds.tv_bottom_sheet_done;
                                // fbotSave holds tv_bottom_sheet_done and becomes
                                // tvBottomSheetDone.
                                TextView fbotSave = rootView.findViewById(id);
                                if (fbotSave != null) {
                                    id = ViewIds.tv_bottom_sheet_title;
                                    // labelSettings is the bottom-sheet title; it is passed on as
                                    // eventSettingsLabel and then dropped.
                                    TextView labelSettings = rootView.findViewById(id);
                                    if (labelSettings != null) {
                                        id = ViewIds.tv_event_settings;
                                        TextView tvSettings = rootView.findViewById(id);
                                        if (tvSettings != null) {
                                            id = ViewIds.v_bottom_sheet_title_separator;
                                            View vSettings = rootView.findViewById(id);
                                            if (vSettings != null) {
                                                // The CoordinatorLayout cast runs only after all ten
                                                // lookups succeed. Argument order must follow the
                                                // constructor, where four TextView positions and one
                                                // View position would each accept a swapped view
                                                // without a compile error.
                                                return new SettingsBinding((CoordinatorLayout) rootView, ceError, clLoading, llContent, rvSettings, coupleName, fbotCancel, fbotSave, labelSettings, tvSettings, vSettings);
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
        // Example: with rv_settings absent, id still equals rv_settings and the message names it.
        // siv_event_name and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
