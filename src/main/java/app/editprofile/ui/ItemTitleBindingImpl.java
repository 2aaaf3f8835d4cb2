/*
 * Shows a FilterExpandedGroup's title in titleText. setItem() and invalidateAll() each set a bit
 * and request a rebind, and executeBindings() copies the title when either bit is set. No LiveData
 * or observable field is watched, so a change inside the same item shows only after setItem() or
 * invalidateAll() runs again.
 */
package app.editprofile.ui;



import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.styles.BR;
import app.filters.model.FilterExpandedGroup;

public class ItemTitleBindingImpl extends ItemTitleBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
            // No included layouts and no id-only views, so mapBindings() finds just the two tagged
            // views: the container at index 0 and the title at index 1.
            sIncludes = null;
            sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout containerLayout;
    /**
     * -1 has every bit set until the constructor's invalidateAll() replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange() always returns
        // false.
        super(
            bindingComponent,
            root,
            0,
            (TextView)bindings[1]
        );
        this.titleText.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Invalidate, execute bindings and pull values
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is the item bit that setItem() sets.
                this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.item returns false.
        if (BR.item == variableId) {
            setItem((FilterExpandedGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(FilterExpandedGroup item) {
        this.mItem = item;
        synchronized(this) {
            // ORed in, so a pending full-rebind bit survives.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemTitle = null;
        FilterExpandedGroup item = mItem;
        // Mask 3 covers both bits. Example: a null item with either bit set writes a null title;
        // with neither bit set the view is untouched.
        long dirtyFlagsAndInvItemTitle = dirtyFlags & 3;

        if (dirtyFlagsAndInvItemTitle != 0 && item != null) {
            itemTitle = item.getTitle();
        }
        // batch finished
        if (dirtyFlagsAndInvItemTitle != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
}
