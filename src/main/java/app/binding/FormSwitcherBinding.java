/*
 * Gives typed access to a form switcher row inside a LinearLayout: a SwitchCompat, an
 * emoji-capable value text and a separator view. inflate creates it from the form switcher layout.
 * bind resolves the three children in order, switch first, and throws a NullPointerException with
 * the resource name of the first missing one. The binding exposes only the three children, so
 * callers that need the row itself must keep the View they passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.emoji.widget.EmojiAppCompatTextView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class FormSwitcherBinding {

    public final SwitchCompat formSwitch;

    public final EmojiAppCompatTextView formValue;

    public final View formSeparator;

    public FormSwitcherBinding(
            final LinearLayout root,
            final SwitchCompat formSwitch,
            final EmojiAppCompatTextView formValue,
            final View formSeparator) {
        this.formSwitch = formSwitch;
        this.formValue = formValue;
        this.formSeparator = formSeparator;
    }

    public static FormSwitcherBinding bind(final View rootView) {
        // holds the id of the last looked-up view, reported if that view is missing
        int id = ViewIds.sFormSwitcherSwitch;
        final SwitchCompat formSwitch = rootView.findViewById(id);
        if (formSwitch != null) {
            id = ViewIds.tvFormSwitcherValue;
            final EmojiAppCompatTextView formValue = rootView.findViewById(id);
            if (formValue != null) {
                id = ViewIds.vFormSwitcherSeparator;
                final View formSeparator = rootView.findViewById(id);
                if (formSeparator != null) {
                    // The cast is reached only after all three lookups succeed, and throws
                    // ClassCastException when rootView is not a LinearLayout.
                    return new FormSwitcherBinding((LinearLayout) rootView, formSwitch, formValue, formSeparator);
                }
            }
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FormSwitcherBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The row is created detached but with parent's layout params; addView attaches it only on
        // request.
        final View root = inflater.inflate(LayoutIds.view_form_switcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FormSwitcherBinding.bind(root);
    }

}
