/*
 * Binds a selector layout under a LinearLayout root by requiring a RecyclerView and a separator
 * view, keeping only the RecyclerView. A missing id ends bind with a NullPointerException naming
 * it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;

public final class GuestListSelectorBinding {
    public final @NonNull RecyclerView list;

    /**
     * separator and rootView are checked by bind but not kept; list is the only stored reference,
     * and there is no getRoot.
     */
    public GuestListSelectorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull View separator) {
        this.list = list;
    }

    @NonNull
    public static GuestListSelectorBinding bind(@NonNull View rootView) {
        int id = ViewIds.rv_holder_guest_list_selector;
        RecyclerView list = rootView.findViewById(id);
        if (list != null) {
            id = ViewIds.v_bottom_sheet_selector_title_separator;
            View separator = rootView.findViewById(id);
            if (separator != null) {
                return new GuestListSelectorBinding((LinearLayout) rootView, list, separator);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
