/*
 * Binds the selected block of the conversation state header: a ConstraintLayout with an arrow
 * image, a state label and a state icon. Like the not-selected block, it is bound only from an
 * existing view, here supplied by ConversationStateBinding. It exposes that root through getRoot.
 */
package app.inbox.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

public final class SelectedStateBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView state;
    @NonNull public final ImageView stateIcon;

    public SelectedStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
            @NonNull TextView state, @NonNull ImageView stateIcon) {
        this.rootView = rootView;
        this.state = state;
        this.stateIcon = stateIcon;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The arrow is required but not stored. If it is missing, binding stops before state
            // or stateIcon are checked.
            id = ViewIds.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = ViewIds.state;
            TextView state = rootView.findViewById(id);
            if (state == null) {
                break missingId;
            }

            id = ViewIds.stateIcon;
            ImageView stateIcon = rootView.findViewById(id);
            if (stateIcon == null) {
                break missingId;
            }

            // The cast assumes the block root is a ConstraintLayout; any other type throws
            // ClassCastException.
            return new SelectedStateBinding((ConstraintLayout) rootView, arrow, state, stateIcon);
        }
        // The exception names whichever of arrow, state or stateIcon was missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
