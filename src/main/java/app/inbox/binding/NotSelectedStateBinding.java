/*
 * Binds the not-selected block of the conversation state header: a LinearLayout holding a divider
 * and two frames, markAsBooked and notAGoodFit. There is no inflate method here.
 * ConversationStateBinding finds this block inside its own layout and calls bind on it, so these
 * lookups search only within that block.
 */
package app.inbox.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.di2.ViewIds;

public final class NotSelectedStateBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final FrameLayout markAsBooked;
    @NonNull public final FrameLayout notAGoodFit;

    public NotSelectedStateBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull FrameLayout markAsBooked, @NonNull FrameLayout notAGoodFit) {
        this.rootView = rootView;
        this.markAsBooked = markAsBooked;
        this.notAGoodFit = notAGoodFit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotSelectedStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The divider must exist for bind to succeed, though the constructor keeps only the
            // root and the two frames.
            id = ViewIds.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.markAsBooked;
            FrameLayout markAsBooked = rootView.findViewById(id);
            if (markAsBooked == null) {
                break missingId;
            }

            id = ViewIds.notAGoodFit;
            FrameLayout notAGoodFit = rootView.findViewById(id);
            if (notAGoodFit == null) {
                break missingId;
            }

            // The cast assumes the block's root view is a LinearLayout; any other type throws
            // ClassCastException.
            return new NotSelectedStateBinding((LinearLayout) rootView, divider, markAsBooked, notAGoodFit);
        }
        // The error names the first of divider, markAsBooked and notAGoodFit that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
