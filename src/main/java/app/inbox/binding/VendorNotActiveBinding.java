/*
 * Binds the inactive-vendor layout, which needs only a title text view. inflate builds the layout
 * detached and optionally attaches it. bind then looks up the title and throws with its resource
 * name when it is absent.
 */
package app.inbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.inbox.res.LayoutIds;
import app.di2.ViewIds;

public final class VendorNotActiveBinding {
    @NonNull public final TextView title;

    public VendorNotActiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
        this.title = title;
    }

    @NonNull
    public static VendorNotActiveBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so addView is the only step that attaches the root, and then
        // parent must not be null.
        View root =  inflater.inflate(LayoutIds.view_vendor_not_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VendorNotActiveBinding bind(@NonNull View rootView) {
        // With a single required view, no labeled block is needed, and the check and error stay
        // inline.
        int id = ViewIds.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to ConstraintLayout, which the constructor accepts but does not keep.
        return new VendorNotActiveBinding((ConstraintLayout) rootView, title);
    }
}
