/*
 * Binds a single-label layout. bind requires tv_holder_guest_remove_title, casts the root to
 * ConstraintLayout and keeps only the label. If the label is missing, the cast never runs and a
 * NullPointerException names the id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

public final class GuestRemoveBinding {
    public final @NonNull TextView label;

    /**
     * The root is accepted but not stored.
     */
    public GuestRemoveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
        this.label = label;
    }

    @NonNull
    public static GuestRemoveBinding bind(@NonNull View rootView) {
        int id = ViewIds.tv_holder_guest_remove_title;
        TextView label = rootView.findViewById(id);
        if (label != null) {
            return new GuestRemoveBinding((ConstraintLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
