/*
 * Binds a title/value row whose root must be a LinearLayout. bind requires the title, a separator
 * View and the value TextView, in that order, and keeps the root, title and value for callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.di2.ViewIds;

public final class TitleValueBinding {

    public final LinearLayout root;

    public final TextView title;
    public final TextView value;

    public TitleValueBinding(LinearLayout root, TextView title, View vBottomSheetTitleSeparator, TextView value) {
        this.root = root;
        this.title = title;
        this.value = value;
    }

    /**
     * A missing child makes bind throw NullPointerException, but a root that is not a LinearLayout
     * passes all three checks and fails at the cast with ClassCastException.
     */
    public static TitleValueBinding bind(View rootView) {
        int id = ViewIds.title;
        TextView title = rootView.findViewById(id);
        if (title != null) {
            id = ViewIds.v_bottom_sheet_title_separator;
            View vBottomSheetTitleSeparator = rootView.findViewById(id);
            if (vBottomSheetTitleSeparator != null) {
                id = ViewIds.value;
                TextView value = rootView.findViewById(id);
                if (value != null) {
                    return new TitleValueBinding((LinearLayout) rootView, title, vBottomSheetTitleSeparator, value);
                }
            }
        }
        // Example: with the title present but no separator, id is
        // ViewIds.v_bottom_sheet_title_separator and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
