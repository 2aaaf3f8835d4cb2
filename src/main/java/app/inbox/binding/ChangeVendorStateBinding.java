/*
 * Binds the vendor-state bottom sheet. Its LinearLayout root holds a cancel label, a title, a
 * separator and a nested options block, whose own views are bound by VendorStateOptionsBinding and
 * exposed as one nested binding. inflate creates the layout detached, optionally adds it to the
 * parent, then binds. bind checks every required ID and throws with the name of the first one
 * missing.
 */
package app.inbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.inbox.res.LayoutIds;
import app.di2.ViewIds;

public final class ChangeVendorStateBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView cancel;
    @NonNull public final VendorStateOptionsBinding vendorStateOptions;

    public ChangeVendorStateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView title, @NonNull View titleSeparator,
            @NonNull VendorStateOptionsBinding vendorStateOptions) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.vendorStateOptions = vendorStateOptions;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attach set to false lets parent supply layout parameters without adding the
     * view. The later addView runs only when attachToParent is true, and then parent must not be
     * null.
     */
    @NonNull
    public static ChangeVendorStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.bottom_sheet_change_vendor_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeVendorStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.titleSeparator;
            View titleSeparator = rootView.findViewById(id);
            if (titleSeparator == null) {
                break missingId;
            }

            // The options block is found as a plain View and passed to
            // VendorStateOptionsBinding.bind. That method searches only inside the block and
            // throws its own exception if one of its children is missing.
            id = ViewIds.vendorStateOptions;
            View vendorStateOptions = rootView.findViewById(id);
            if (vendorStateOptions == null) {
                break missingId;
            }
            VendorStateOptionsBinding vendorStateOptionsBinding = VendorStateOptionsBinding.bind(vendorStateOptions);

            // The cast assumes the layout's root is a LinearLayout; any other type throws
            // ClassCastException. title and titleSeparator must exist for binding to succeed,
            // though only cancel and the options binding are kept as fields.
            return new ChangeVendorStateBinding((LinearLayout) rootView, cancel, title,
                    titleSeparator, vendorStateOptionsBinding);
        }
        // The message names the last ID recorded before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
