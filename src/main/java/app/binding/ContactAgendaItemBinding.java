/*
 * Holds the views of a contact-agenda row under a ConstraintLayout root: a bottom separator, a
 * check view and a name text. inflate creates the row from its layout and passes the root to bind.
 * bind looks the three children up in a fixed order and throws a NullPointerException naming the
 * first id it can't find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.wellavik.planner.ui.views.check.CheckView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class ContactAgendaItemBinding {

    public final ConstraintLayout root;

    public final View bottomSeparator;

    public final CheckView check;

    public final TextView name;

    public ContactAgendaItemBinding(
            final ConstraintLayout root,
            final View bottomSeparator,
            final CheckView check,
            final TextView name) {
        this.root = root;
        this.bottomSeparator = bottomSeparator;
        this.check = check;
        this.name = name;
    }

    public static ContactAgendaItemBinding bind(final View rootView) {
        // holds the id of the last looked-up view, reported if that view is missing
        int id = ViewIds.bottomSeparator;
        final View separator = rootView.findViewById(id);
        if (separator != null) {
            id = ViewIds.ivCheck;
            final CheckView check = rootView.findViewById(id);
            if (check != null) {
                id = ViewIds.tvName;
                final TextView name = rootView.findViewById(id);
                if (name != null) {
                    // The root cast throws ClassCastException if the row's top view is not a
                    // ConstraintLayout; it is reached only after all three lookups succeed.
                    return new ContactAgendaItemBinding((ConstraintLayout) rootView, separator, check, name);
                }
            }
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ContactAgendaItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Passing parent with attach set to false gives the row layout params from parent. addView
        // then attaches it only when attachToParent is true, which fails on a null parent.
        final View root = inflater.inflate(LayoutIds.view_holder_contact_agenda_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ContactAgendaItemBinding.bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
