/*
 * Binds one menu row: the item's title goes into titleText, and a click anywhere on cardLayout is
 * passed to the handler together with the item's URL and tracking parameters. Setters record what
 * changed in dirtyFlags under the object's lock and request a rebind; executeBindings then takes
 * and clears those flags in one locked step and touches only the views whose inputs changed. A
 * click travels from cardLayout through the ClickListener built with id 1 into handleClick, which
 * reads handler and item at click time rather than capturing them during binding.
 */
package app.editprofile.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.styles.BR;
import app.core.android.presentation.homescreen.usermenu.adapter.MenuAdapter;
import app.binding.listener.ClickListener;
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuItem;

public class MenuItemBinding2 extends MenuItemBinding implements ClickListener.ClickHandler {

    /**
     * Both null, so the two binding slots are filled only from tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout cardLayout;
    public final View.OnClickListener clickCallback;
    // Bits: 1 = handler, 2 = item, 4 = full rebind
    public long dirtyFlags = -1L;

    public MenuItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public MenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title view and slot 0 the card; the 0 tells the base class there are no
        // observable fields to watch.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.cardLayout = (ConstraintLayout) bindings[0];
        // The tags mapBindings used to find the views are cleared once the views are in hand.
        this.cardLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.setRootTag(root);
        this.clickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.handler == variableId) {
            this.setHandler((MenuAdapter.MenuItemClickListener) variable);
            return true;
        } else if (BR.item == variableId || BR.menuItem == variableId) {
            this.setItem((MenuItem) variable);
            return true;
        }

        return false;
    }

    public void setHandler(MenuAdapter.MenuItemClickListener handler) {
        this.menuItemViewModel = handler;
        // The handler bit is recorded, but executeBindings does no view work for it, because
        // handleClick fetches the handler when the click happens.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public void setItem(MenuItem item) {
        this.menuItem = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int i, View view) {
        MenuAdapter.MenuItemClickListener viewModel = this.menuItemViewModel;
        MenuItem item = this.menuItem;

        boolean viewModelOnline = viewModel != null;
        boolean itemViewModelOnline = item != null;

        // A click that arrives before both handler and item are set is dropped.
        if (viewModelOnline && itemViewModelOnline) {
            viewModel.onMenuItemClick(item.getUrl(), item.getTrackingParams());
        }
    }

    @Override
    public void executeBindings() {
        String stringModel = null;
        long field = 0L;
        synchronized (this) {
            field = dirtyFlags;
            dirtyFlags = 0L;
        }

        MenuItem item = this.menuItem;
        // Mask 6 is item (2) or full rebind (4); with a null item the title is set to null, which
        // leaves the text empty.
        if ((field & 6L) != 0L && item != null) {
            stringModel = item.getTitle();
        }

        // Only a full rebind attaches the click callback; it is one final instance, so attaching
        // it once is enough.
        if ((field & 4L) != 0L) {
            this.cardLayout.setOnClickListener(this.clickCallback);
        }

        if ((field & 6L) != 0L) {
            this.titleText.setText(stringModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: a full rebind (4) covers both the title and the
            // listener, and the handler bit has no view work.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
