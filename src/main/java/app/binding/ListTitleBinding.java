/*
 * Holds the close icon and title text of a list title header under a ConstraintLayout root. bind
 * looks up ivClose and then tvListTitle, and throws a NullPointerException naming whichever is
 * missing first. inflate builds the header from its layout before calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class ListTitleBinding {

    public final ConstraintLayout root;

    public final ImageView close;

    public final TextView title;

    public ListTitleBinding(
            final ConstraintLayout root,
            final ImageView close,
            final TextView title) {
        this.root = root;
        this.close = close;
        this.title = title;
    }

    public static ListTitleBinding bind(final View rootView) {
        // holds the id of the last looked-up view, reported if that view is missing
        int id = ViewIds.ivClose;
        final ImageView close = rootView.findViewById(id);
        if (close != null) {
            id = ViewIds.tvListTitle;
            final TextView title = rootView.findViewById(id);
            if (title != null) {
                // The ConstraintLayout cast happens only once both children are found, so a wrong
                // root type surfaces as ClassCastException rather than as the missing-view
                // message.
                return new ListTitleBinding((ConstraintLayout) rootView, close, title);
            }
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListTitleBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Attaching is left to addView, so parent's layout params apply whether or not the header
        // is attached.
        final View root = inflater.inflate(LayoutIds.view_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ListTitleBinding.bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

}
