/*
 * Binds the preset-message row, which has two text options, notInterested and notReady. inflate
 * creates the layout detached and optionally adds it before binding. bind throws with the ID's
 * resource name when either view is absent.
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

public final class MessagePresetsBinding {
    @NonNull public final TextView notInterested;
    @NonNull public final TextView notReady;

    public MessagePresetsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView notInterested,
            @NonNull TextView notReady) {
        this.notInterested = notInterested;
        this.notReady = notReady;
    }

    @NonNull
    public static MessagePresetsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false always returns this layout's own root, which bind
        // then casts to ConstraintLayout.
        View root = inflater.inflate(LayoutIds.view_message_input_presets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessagePresetsBinding bind(@NonNull View rootView) {
        int id;
        // notInterested is checked first, so when both views are missing, the error names
        // notInterested.
        missingId: {
            id = ViewIds.notInterested;
            TextView notInterested = rootView.findViewById(id);
            if (notInterested == null) {
                break missingId;
            }

            id = ViewIds.notReady;
            TextView notReady = rootView.findViewById(id);
            if (notReady == null) {
                break missingId;
            }

            return new MessagePresetsBinding((ConstraintLayout) rootView, notInterested, notReady);
        }
        // The name reported comes from the last ID stored before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
