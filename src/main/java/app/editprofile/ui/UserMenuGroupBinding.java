/*
 * Binds one menu group to a row of five views. setMenuGroup (directly or through setVariable)
 * stores the group, sets a dirty bit and requests a rebind. The rebind pass runs executeBindings,
 * which reads the stored group once and rewrites every view: title, a badge shown only for a
 * positive count, an arrow shown only for a non-empty submenu and turned 180° while expanded, and
 * an icon loaded with Glide. The dirty flags are read and written only under the binding's own
 * lock.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import app.styles.BR;
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuGroup;
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuItem;

/**
 * A group row of the user menu (view_user_menu_group): the group's icon, title and badge count,
 * and the arrow of a group with a submenu, turned while the group is expanded.
 */
public class UserMenuGroupBinding extends ViewDataBinding {

    public final View container;
    public final ImageView icon;
    public final TextView title;
    public final TextView badge;
    public final ImageView arrow;
    public MenuGroup menuGroup;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public UserMenuGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped, and the private constructor reads them by index 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private UserMenuGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (View) bindings[0];
        container.setTag(null);
        icon = (ImageView) bindings[1];
        icon.setTag(null);
        title = (TextView) bindings[2];
        title.setTag(null);
        badge = (TextView) bindings[3];
        badge.setTag(null);
        arrow = (ImageView) bindings[4];
        arrow.setTag(null);
        setRootTag(root);
        // Requests the first bind even if no group is ever set; with a null group the title is
        // cleared, the badge and arrow are GONE, the arrow is not turned and the icon is empty.
        invalidateAll();
    }

    public void setMenuGroup(MenuGroup menuGroup) {
        this.menuGroup = menuGroup;
        synchronized (this) {
            // Set under the lock so that hasPendingBindings and executeBindings see it from any
            // thread.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.menuGroup);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.menuGroup) {
            setMenuGroup((MenuGroup) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setMenuGroup and invalidateAll lead to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Which bit was set is not checked; every view is rewritten on each pass.
            dirtyFlags = 0L;
        }
        MenuGroup group = menuGroup;
        TextViewBindingAdapter.setText(title, group != null ? group.getTitle() : null);
        // For example, a badge of 3 shows the text "3", while 0 or a negative count hides the
        // badge and clears its text.
        int count = group != null ? group.getBadge() : 0;
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(badge, count > 0 ? String.valueOf(count) : null);
        List<MenuItem> submenu = group != null ? group.getSubmenu() : null;
        boolean hasSubmenu = submenu != null && !submenu.isEmpty();
        arrow.setVisibility(hasSubmenu ? View.VISIBLE : View.GONE);
        // Resets to 0° when the group is not expanded, so a binding given another group drops the
        // earlier turn.
        arrow.setRotation(group != null && group.getExpanded() ? 180f : 0f);
        // An empty icon string clears the image, so an earlier group's picture does not stay.
        if (group != null && group.getIcon().length() > 0) {
            Glide.with(icon.getContext()).load(group.getIcon()).into(icon);
        } else {
            icon.setImageDrawable(null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
