/*
 * Exposes the arrow image and the key and value texts of a horizontal key-value row, so callers
 * can fill them directly. inflate creates the row detached, adds it to parent on request and
 * passes it to bind. bind resolves ivArrow, tvKey and tvValue in that order and throws a
 * NullPointerException naming the first missing one. Only the three children are kept as fields.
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

public final class KeyValueHorizontalBinding {

    public final ImageView arrow;

    public final TextView key;

    public final TextView value;

    public KeyValueHorizontalBinding(
            final ConstraintLayout rootView,
            final ImageView arrow,
            final TextView key,
            final TextView value) {
        this.arrow = arrow;
        this.key = key;
        this.value = value;
    }

    public static KeyValueHorizontalBinding bind(final View rootView) {
        // holds the id of the last looked-up view, reported if that view is missing
        int id = ViewIds.ivArrow;
        final ImageView arrow = rootView.findViewById(id);
        if (arrow != null) {
            id = ViewIds.tvKey;
            final TextView key = rootView.findViewById(id);
            if (key != null) {
                id = ViewIds.tvValue;
                final TextView value = rootView.findViewById(id);
                if (value != null) {
                    // Example: a row with a key and a value but no arrow stops at the first check,
                    // and the message names ViewIds.ivArrow even though the other two views exist.
                    return new KeyValueHorizontalBinding((ConstraintLayout) rootView, arrow, key, value);
                }
            }
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static KeyValueHorizontalBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.view_key_value_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return KeyValueHorizontalBinding.bind(root);
    }

}
