/*
 * Base for a one-TextView list item whose subclass writes a FilterExpandedGroup's title into
 * titleText.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filters.model.FilterExpandedGroup;

public abstract class ItemTitleBinding extends ViewDataBinding {
    public final TextView titleText;

    /**
     * Set through the subclass's setItem().
     */
    public FilterExpandedGroup mItem;

    public ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
