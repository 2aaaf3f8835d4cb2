/*
 * Binds a layout with no observed data: its four slots hold the root and three views found by id,
 * handed to SpecialOfferBaseBinding as slot 2 title, slot 1 subtitle and slot 3 ivBack. It accepts
 * a VendorFiltersViewModel through setVariable() but reads nothing from it, so each pass only
 * clears the dirty flags.
 */
package app.editprofile.ui;


import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.styles.BR;
import app.di2.ViewIds;
import app.screen.page.VendorFiltersViewModel;


public class SpecialOffersBinding extends SpecialOfferBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Puts the views with ids title, clear_all and x in slots 1, 2 and 3 of the array from
        // mapBindings; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 1);
        sViewsWithIds.put(ViewIds.clear_all, 2);
        sViewsWithIds.put(ViewIds.x, 3);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Holds -1 until the constructor's invalidateAll() sets 0x2.
     */
    public long mDirtyFlags = -1L;


    public SpecialOffersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    public SpecialOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields matches onFieldChange(), which handles no index.
        super(bindingComponent, root, 0,
                (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]);
        mDirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object var) {
        boolean set = true;
        // Returns true for BR.model even though setModel() stores nothing, so callers see the
        // variable as accepted.
        if (BR.model == variableId) {
            setModel((VendorFiltersViewModel) var);
        } else {
            set = false;
        }
        return set;
    }

    public void setModel(VendorFiltersViewModel Model) {
        // Nothing in this layout is bound to the model.
    }

    /**
     * There is nothing to apply. Clearing the flags is the only effect, and it makes hasPendingBindings() return
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Bit 2 is never read. It only keeps hasPendingBindings() true until the next executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
