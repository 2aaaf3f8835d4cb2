/*
 * Binds the conversation-state header. Its ConstraintLayout root contains a not-selected block, a
 * selected block and a top divider, and each block is wrapped in its own binding. bind finds each
 * block by ID and binds its children straight away. As a result, a view missing inside a block
 * raises the nested binding's exception before later IDs here are checked.
 */
package app.inbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.inbox.res.LayoutIds;
import app.di2.ViewIds;

public final class ConversationStateBinding {
    @NonNull public final NotSelectedStateBinding notSelectedState;
    @NonNull public final SelectedStateBinding selectedState;

    public ConversationStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull NotSelectedStateBinding notSelectedState,
            @NonNull SelectedStateBinding selectedState, @NonNull View topDivider) {
        this.notSelectedState = notSelectedState;
        this.selectedState = selectedState;
    }

    @NonNull
    public static ConversationStateBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_inbox_conversation_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.notSelectedState;
            View notSelectedState = rootView.findViewById(id);
            if (notSelectedState == null) {
                break missingId;
            }
            // This block is bound before selectedState is looked up, so a view missing inside it
            // is reported first, even if selectedState is also absent.
            NotSelectedStateBinding notSelectedStateBinding = NotSelectedStateBinding.bind(notSelectedState);

            id = ViewIds.selectedState;
            View selectedState = rootView.findViewById(id);
            if (selectedState == null) {
                break missingId;
            }
            SelectedStateBinding selectedStateBinding = SelectedStateBinding.bind(selectedState);

            // The divider is required to be present, but only the two nested bindings are kept as
            // fields.
            id = ViewIds.topDivider;
            View topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }

            // Casting assumes the root passed in is a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ConversationStateBinding((ConstraintLayout) rootView, notSelectedStateBinding,
                    selectedStateBinding, topDivider);
        }
        // The ID named here is the last one tried before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
