/*
 * Base for a menu row binding: it keeps the title TextView and two public variables, a MenuItem
 * and a MenuAdapter.MenuItemClickListener, for a subclass to bind.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.android.presentation.homescreen.usermenu.adapter.MenuAdapter;

import net.wellavik.launcher.presentation.homescreen.model.menu.MenuItem;

public abstract class MenuItemBinding extends ViewDataBinding {
    public final TextView titleText;

    public MenuItem menuItem;

    public MenuAdapter.MenuItemClickListener menuItemViewModel;

    public MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
