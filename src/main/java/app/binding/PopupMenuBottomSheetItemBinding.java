/*
 * Binds the popup menu bottom sheet item layout to a single TextView field. inflate builds the
 * layout from LayoutIds and passes its root to bind, which requires the ivPopupMenuTitle child. A
 * missing child makes bind throw NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class PopupMenuBottomSheetItemBinding {
    public final TextView ivPopupMenuTitle;

    public PopupMenuBottomSheetItemBinding(ConstraintLayout rootView2, TextView popupMenuTitle2) {
        this.ivPopupMenuTitle = popupMenuTitle2;
    }

    /**
     * The root is cast to ConstraintLayout only after the lookup succeeds, so a wrong root type
     * fails with ClassCastException after a successful lookup.
     */
    public static PopupMenuBottomSheetItemBinding bind(View view) {
        int id = ViewIds.ivPopupMenuTitle;
        TextView popupMenuTitle = (TextView) view.findViewById(id);
        if (popupMenuTitle == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PopupMenuBottomSheetItemBinding((ConstraintLayout) view, popupMenuTitle);
    }

    /**
     * Adds the inflated root to parent only when attachToParent is true, which then requires a
     * non-null parent.
     */
    public static PopupMenuBottomSheetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_popup_menu_bottom_sheet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
