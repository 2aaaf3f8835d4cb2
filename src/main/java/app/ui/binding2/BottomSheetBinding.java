/*
 * Wraps a bottom sheet's cancel label and its nested add-guest options binding. bind checks four
 * ids in a fixed order and stops at the first missing one, throwing with that id's resource name.
 * On success it builds the nested binding from the options view and casts the root to
 * LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.di2.ViewIds;

/**
 * Root view binding for a bottom sheet holding the add-guest options.
 */
public final class BottomSheetBinding {
    /** Cancel label of the bottom sheet. */
    public final @NonNull TextView cancelText;
    /** Add-guest options block rendered inside the sheet. */
    public final @NonNull AddGuestOptionsBinding options;

    /**
     * rootView, titleText and titleSeparator are only checked for presence by bind; the
     * constructor drops them.
     */
    public BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull TextView titleText, @NonNull View titleSeparator, @NonNull AddGuestOptionsBinding options) {
        this.cancelText = cancelText;
        this.options = options;
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so after a failed check id still holds the
        // missing view's id for the message below.
        int id = ViewIds.tv_bottom_sheet_cancel;
        TextView cancelText = rootView.findViewById(id);
        if (cancelText != null) {
            id = ViewIds.tv_bottom_sheet_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText != null) {
                id = ViewIds.v_bottom_sheet_title_separator;
                View titleSeparator = rootView.findViewById(id);
                if (titleSeparator != null) {
                    id = ViewIds.view_add_guest_options;
                    View viewAddGuestOptions = rootView.findViewById(id);
                    if (viewAddGuestOptions != null) {
                        AddGuestOptionsBinding options = AddGuestOptionsBinding.bind(viewAddGuestOptions);
                        // The cast runs only after all lookups succeed; a root of another type
                        // throws ClassCastException here.
                        return new BottomSheetBinding((LinearLayout) rootView, cancelText, titleText, titleSeparator, options);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
