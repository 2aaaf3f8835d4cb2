/*
 * Binds one vendor edit option row: it shows the vendor name from a VendorDialogViewModel in the
 * title view and turns taps on two text views into calls on that model. setViewModel and
 * setVariable store the model, set a dirty bit and request a rebind. executeBindings then takes
 * the flags, re-registers the observer on the name LiveData in slot 0 and copies its current value
 * into the title. A later change to that LiveData comes back through onFieldChange, which sets bit
 * 0x1 so the next pass copies the new name. Clicks pass through two ClickListener objects into
 * handleClick, which reads the model at tap time.
 */
package app.editprofile.ui;




import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.styles.BR;
import app.di2.ViewIds;
import app.ui.base.SharedViewModel;
import app.binding.listener.ClickListener;
import app.core.android.presentation.homescreen.vendors.dialog.VendorDialogViewModel;

/**
 * Dirty bits: 0x1 is the name LiveData in slot 0, 0x4 a replaced view model and 0x8 the initial
 * bind; no method here sets 0x2, so the name mask is 0xd.
 */
public class EditVendorOptionBinding extends EditOptionBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no expression go to fixed array slots, editing_caption to 4
        // and remove_vendor_option to 5, so mapBindings can place them for the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.editing_caption, 4);
        sViewsWithIds.put(ViewIds.remove_vendor_option, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until invalidateAll() narrows it to the
     * initial-bind bit 0x8.
     */
    public long mDirtyFlags = -1;

    public final ConstraintLayout container;

    public final View.OnClickListener cancelListener;

    public final View.OnClickListener removeListener;

    public EditVendorOptionBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5: slot 0 is the root ConstraintLayout and slots 1 to 5 are the text
        // views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EditVendorOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData slot 0 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        // Clears the tags the layout uses to locate bound views, now that the array holds them.
        this.cancel.setTag(null);
        this.edit.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.title.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Both listeners are built once here and attached in executeBindings on the initial bind;
        // their ids come back in handleClick.
        this.cancelListener = new ClickListener(this, CANCEL);
        this.removeListener = new ClickListener(this, REMOVE);
        // Must run after the listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops the all-ones start value; 0x8 makes the next
            // pass attach listeners and, as part of mask 0xd, rebind the name.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not know, so the caller can tell the value was
        // not applied; titleViewModel is accepted but has no effect.
        boolean variableSet = true;
        if (BR.titleViewModel == variableId) {
            setTitleViewModel((SharedViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VendorDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleViewModel(SharedViewModel TitleViewModel) {
        // this layout does not bind the title view model
    }
    public void setViewModel(VendorDialogViewModel ViewModel) {
        // The model is stored before bit 0x4 is set so the rebind reads the new one; the lock
        // guards only the flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCaption((LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCaption(LiveData<String> CounterText, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and returning true tells the caller
        // a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock, so a change arriving during this pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VendorDialogViewModel vendorEditModel = this.mViewModel;
        String vendorName = null;

        // Mask 0xd covers a name change, a new model and the initial bind. With a null model the
        // name stays null, slot 0 is unregistered and the title is cleared.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<String> vendorEditModelVendorName = null;
            if (vendorEditModel != null) {
                // read vendorEditModel.vendorName
                vendorEditModelVendorName = vendorEditModel.getVendorName();
            }
            // Re-registering on each pass makes a replaced model's LiveData the one observed,
            // dropping the old one.
            updateLiveDataRegistration(0, vendorEditModelVendorName);

            if (vendorEditModelVendorName != null) {
                // read vendorEditModel.vendorName.getValue()
                vendorName = vendorEditModelVendorName.getValue();
            }
        }
        // The listeners never change, so they are attached only on the initial bind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancel.setOnClickListener(removeListener);
            this.edit.setOnClickListener(cancelListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: the name LiveData posts "North Hall", onChangeCaption sets 0x1, and since
            // 0x1 & 0xd is non-zero this sets the title to "North Hall".
            TextViewBindingAdapter.setText(this.title, vendorName);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        VendorDialogViewModel vendorEditModel = this.mViewModel;

        // Callback 1 reads the edit URL LiveData's current value and passes it to postUrl; a null
        // model or LiveData skips the call, but a null value is still passed on.
        if (callbackId == CANCEL) {
            if (vendorEditModel != null) {
                // read vendorEditModel.getVendorEditUrl()
                LiveData<String> vendorEditModelGetVendorEditUrl = vendorEditModel.getVendorEditUrl();

                if (vendorEditModelGetVendorEditUrl != null) {
                    // read (vendorEditModel.getVendorEditUrl()).getValue()
                    String vendorEditModelGetVendorEditUrlE = vendorEditModelGetVendorEditUrl.getValue();

                    vendorEditModel.postUrl(vendorEditModelGetVendorEditUrlE);
                }
            }
        } else if (callbackId == REMOVE) {
            // Callback 2 asks the model to close.
            if (vendorEditModel != null) {
                vendorEditModel.requestClose();
            }
        }
    }
    // callback fields
    private static final int CANCEL = 1;
    /**
     * The ids must differ because handleClick tells the two listeners apart only by this number.
     */
    private static final int REMOVE = 2;
}
