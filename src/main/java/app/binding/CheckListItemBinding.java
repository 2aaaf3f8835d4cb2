/*
 * Pairs a check-list row with its check view, ribbon image, title and subtitle texts and check
 * container, so callers reach them by field instead of by id. inflate builds the row from the
 * check-list item layout and hands the new root to bind. bind looks each child up by its ViewIds
 * id and fails with a NullPointerException naming the first missing one. bind can also be called
 * directly on a row inflated elsewhere.
 */
package app.binding;


import app.styles.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.wellavik.planner.ui.views.check.CheckView;

import app.di2.ViewIds;

public final class CheckListItemBinding {

    public final ConstraintLayout root;

    public final CheckView checkView;

    public final ImageView ribbon;

    public final TextView subtitle;

    public final TextView title;

    public final View checkContainer;

    public CheckListItemBinding(
            final ConstraintLayout root,
            final CheckView checkView,
            final ImageView ribbon,
            final TextView obvabex,
            final TextView subtitle,
            final TextView title,
            final View checkContainer) {
        this.root = root;
        this.checkView = checkView;
        this.ribbon = ribbon;
        this.subtitle = subtitle;
        this.title = title;
        this.checkContainer = checkContainer;
    }

    /**
     * Lookups run in a fixed order and stop at the first null, so the exception names only that
     * id. tv_obvabex is required too, although no field keeps it.
     */
    public static CheckListItemBinding bind(final View rootView) {
        // holds the id of the last looked-up view, reported if that view is missing
        int id = ViewIds.cv_check;
        final CheckView checkView = rootView.findViewById(id);
        if (checkView != null) {
            id = ViewIds.iv_ribbon;
            final ImageView ribbon = rootView.findViewById(id);
            if (ribbon != null) {
                id = ViewIds.tv_obvabex;
                final TextView obvabex = rootView.findViewById(id);
                if (obvabex != null) {
                    id = ViewIds.tv_subtitle;
                    final TextView subtitle = rootView.findViewById(id);
                    if (subtitle != null) {
                        id = ViewIds.tv_title;
                        final TextView title = rootView.findViewById(id);
                        if (title != null) {
                            id = ViewIds.v_check_container;
                            final View checkContainer = rootView.findViewById(id);
                            if (checkContainer != null) {
                                return new CheckListItemBinding((ConstraintLayout) rootView, checkView, ribbon, obvabex,
                                        subtitle, title, checkContainer);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the check view and ribbon are found but tv_obvabex is not, id still holds
        // ViewIds.tv_obvabex, so getResourceName yields that id's full name, in package:type/entry
        // form, for the message.
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CheckListItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating with a non-null parent but attach set to false lets LayoutInflater build
        // layout params from parent without adding the view. Attaching is then done by addView
        // only when asked, so with a null parent, passing true fails with a NullPointerException
        // at addView.
        final View root = inflater.inflate(R.layout.view_holder_check_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CheckListItemBinding.bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

}
