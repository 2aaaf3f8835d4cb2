/*
 * Base for row bindings: keeps the header, title and subtitle views handed in by a subclass
 * constructor and the FilterExpandedGroup it binds.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filters.model.FilterExpandedGroup;

public abstract class BaseRowBinding extends ViewDataBinding {

    public final View header;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Set by setItem() in ArrowRowBinding and read once per executeBindings() pass; may be null.
     */
    public FilterExpandedGroup mItem;

    public BaseRowBinding(Object _bindingComponent, View _root, int _localFieldCount, View header, TextView title, TextView subtitle, ImageView iv_arrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
    }

}
