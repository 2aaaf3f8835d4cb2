/*
 * Wraps a searcher result row, a LinearLayout holding one title TextView found by
 * ViewIds.tvHolderSearcherTitle. inflate builds the row from its layout, and bind throws a
 * NullPointerException naming that id when the title is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class SearcherItemBinding {

    public final LinearLayout root;

    public final TextView title;

    public SearcherItemBinding(
            final LinearLayout root, final TextView title) {
        this.root = root;
        this.title = title;
    }

    public static SearcherItemBinding bind(final View rootView) {
        final int tvHolderSearcherTitle = ViewIds.tvHolderSearcherTitle;
        final TextView title = rootView.findViewById(tvHolderSearcherTitle);
        if (title != null) {
            // The LinearLayout cast throws ClassCastException for any other root type, after the
            // title has already been found.
            return new SearcherItemBinding((LinearLayout) rootView, title);
        }
        final String missingId =
                rootView.getResources().getResourceName(tvHolderSearcherTitle);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SearcherItemBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Parent supplies layout params only; the row joins parent through addView when
        // attachToParent is true.
        final View root = inflater.inflate(LayoutIds.view_holder_searcher_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SearcherItemBinding.bind(root);
    }

    public LinearLayout getRoot() {
        return root;
    }

}
