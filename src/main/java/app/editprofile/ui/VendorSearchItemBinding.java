/*
 * Abstract base for a vendor search result row binding, holding the row's item and click handler
 * for a concrete subclass to bind.
 */
package app.editprofile.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.homescreen.vendorsearch.ui.VendorSearchAdapter.VendorSearchListener;
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchItemEntity;

public abstract class VendorSearchItemBinding extends ViewDataBinding {

    /**
     * Both fields are written by the subclass's setters, which also mark the binding dirty.
     */
    public VendorSearchItemEntity item;
    public VendorSearchListener handler;

    public VendorSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
