/*
 * Looks up the views of the event form settings bottom sheet once, from a root view that is
 * already inflated, and keeps them in public final fields. bind is the only way to build one and
 * does no inflation itself.
 */
package app.platform.modules.feature.events.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;

import br.com.casamentos.launcher.R;

/**
 * Binding for bottom_sheet_event_form_settings: title and done, the header with its switch, the
 * list of items, the loading and connection error views.
 */
public final class BottomSheetEventFormSettingsBinding {
    /**
     * The view passed to bind; getRoot returns it unchanged.
     */
    private final View rootView;
    public final TextView tvBottomSheetTitle;
    public final TextView tvBottomSheetDone;
    public final View llHeaderSection;
    public final TextView tvHeaderTitle;
    public final CompoundButton switchSetting;
    public final View llListContainer;
    public final TextView tvListTitle;
    public final RecyclerView rvSettings;
    public final View loadingView;
    public final ConnectionErrorView connectionErrorView;

    private BottomSheetEventFormSettingsBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with that id, so a field can be
        // null instead of bind failing; a view of another type fails the assignment's cast.
        tvBottomSheetTitle = rootView.findViewById(R.id.tv_bottom_sheet_title);
        tvBottomSheetDone = rootView.findViewById(R.id.tv_bottom_sheet_done);
        llHeaderSection = rootView.findViewById(R.id.ll_header_section);
        tvHeaderTitle = rootView.findViewById(R.id.tv_header_title);
        switchSetting = rootView.findViewById(R.id.switch_setting);
        llListContainer = rootView.findViewById(R.id.ll_list_container);
        tvListTitle = rootView.findViewById(R.id.tv_list_title);
        rvSettings = rootView.findViewById(R.id.rv_settings);
        // These two ids differ from the field names: cl_loading backs loadingView and ce_error
        // backs connectionErrorView.
        loadingView = rootView.findViewById(R.id.cl_loading);
        connectionErrorView = rootView.findViewById(R.id.ce_error);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Each call makes a new binding with fresh lookups; nothing is stored on the view.
     */
    public static BottomSheetEventFormSettingsBinding bind(View rootView) {
        return new BottomSheetEventFormSettingsBinding(rootView);
    }
}
