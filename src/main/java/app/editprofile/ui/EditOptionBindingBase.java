package app.editprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.android.presentation.homescreen.vendors.dialog.VendorDialogViewModel;

/**
 * Base of the vendor team dialog's binding (dialog_vendor_team): the vendor's name and its two
 * actions. The constructor takes the views in the order of their layout names.
 */
public abstract class EditOptionBindingBase extends ViewDataBinding {
    public final TextView cancel;
    public final TextView edit;
    public final TextView title;
    public VendorDialogViewModel mViewModel;

    public EditOptionBindingBase(Object bindingComponent, View root, int localFieldCount, TextView cancel, TextView edit,
                                 TextView editingCaption, TextView removeVendorOption, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.edit = edit;
        this.title = title;
    }
}
