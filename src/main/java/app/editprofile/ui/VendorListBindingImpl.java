/*
 * Binds the vendor list screen, which includes a view_vendor_browser layout as a nested binding.
 * It observes no LiveData of its own (zero local fields); it only passes the filters view model to
 * the nested binding and wires the action button to a retry callback. Invalidation, the
 * pending-work check and the lifecycle owner are all forwarded to the nested binding, so both
 * rebind together.
 */
package app.editprofile.ui;




import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import app.styles.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.styles.BR;
import app.di2.ViewIds;
import app.binding.listener.ClickListener;
import app.screen.page.VendorFiltersViewModel;

import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public class VendorListBindingImpl extends VendorListBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 7 is the view count; the include goes into root slot 0 at array slot 2, with its
        // layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[] {"view_vendor_browser"}
                , new int[] {2}
                , new int[] {R.layout.view_vendor_browser});
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no expression take slots 3 to 6, matching the casts in the
        // constructor.
        sViewsWithIds.put(ViewIds.rv_filters, 3);
        sViewsWithIds.put(ViewIds.error_container_layout, 4);
        sViewsWithIds.put(ViewIds.x, 5);
        sViewsWithIds.put(ViewIds.loader, 6);
    }

    /**
     * Bits: 0x1 is a new vendor model and 0x2 the initial bind; starting at all ones keeps the
     * binding pending until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout container;

    public final VendorSearchBaseBinding errorContainer;

    public final View.OnClickListener retryListener;

    public VendorListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public VendorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has no LiveData slot to handle and returns false.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (CorporateLoadingView) bindings[6]
                , (RecyclerView) bindings[3]
                , (ImageView) bindings[5]
        );
        this.actionButton.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Slot 2 holds the nested binding created for the include.
        this.errorContainer = (VendorSearchBaseBinding) bindings[2];
        L(this.errorContainer);
        setRootTag(root);
        this.retryListener = new ClickListener(this, RETRY);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the nested one has set flags.
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the initial-bind bit and invalidates the nested binding as well, so its first
            // pass also runs.
            mDirtyFlags = 2L;
        }
        errorContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so any LiveData it observes follows
        // the same lifecycle.
        errorContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vendorViewModel == variableId) {
            setVendorViewModel((VendorFiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVendorViewModel(VendorFiltersViewModel ViewModel) {
        // Stores the model before setting 0x1, so the rebind passes the new one on.
        this.mVendorViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vendorViewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VendorFiltersViewModel vendorFiltersViewModel = this.mVendorViewModel;

        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(retryListener);
        }
        // Mask 0x3: a new model or the initial bind; a null model is passed on as well.
        if ((dirtyFlags & 0x3L) != 0) {
            this.errorContainer.setViewModel(vendorFiltersViewModel);
        }
        n(errorContainer);
    }
    // callback impls
    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // vendorViewModel != null
        boolean vendorViewModelJavaLangObjectNull = false;
        // vendorViewModel
        VendorFiltersViewModel vendorFiltersViewModel = this.mVendorViewModel;

        // This binding has only one callback id, so callbackId is not checked; postFilters runs
        // only when a model is set.
        vendorViewModelJavaLangObjectNull = (vendorFiltersViewModel) != (null);
        if (vendorViewModelJavaLangObjectNull) {
            vendorFiltersViewModel.postFilters();
        }
    }
    // callback fields
    private static final int RETRY = 1;
}
