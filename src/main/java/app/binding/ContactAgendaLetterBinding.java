/*
 * Binds a letter row, a ConstraintLayout holding one TextView found by ViewIds.tvLetter; inflate
 * builds it from the contact-agenda letter layout, and bind fails with a NullPointerException
 * naming that id when the text view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class ContactAgendaLetterBinding {

    public final ConstraintLayout root;

    public final TextView letter;

    public ContactAgendaLetterBinding(
            final ConstraintLayout root,
            final TextView letter) {
        this.root = root;
        this.letter = letter;
    }

    public static ContactAgendaLetterBinding bind(final View rootView) {
        final int tvLetter = ViewIds.tvLetter;
        final TextView letter = rootView.findViewById(tvLetter);
        if (letter != null) {
            return new ContactAgendaLetterBinding((ConstraintLayout) rootView, letter);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the failure
        // message is readable.
        final String missingId =
                rootView.getResources().getResourceName(tvLetter);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ContactAgendaLetterBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // The row is created detached and is added to parent by hand only when attachToParent is
        // true.
        final View root = inflater.inflate(LayoutIds.view_holder_contact_agenda_letter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ContactAgendaLetterBinding.bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

}
