/*
 * Binds one vendor to a row: its name, town and photo. setItem stores the vendor and requests a
 * rebind, and executeBindings rewrites the three views from it. setViewModel only stores the
 * model, because no drawn view depends on it. The click listener is installed once in the
 * constructor and reads both fields at click time, so a click before both are set does nothing.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.screen.page.VendorFiltersViewModel;
import app.styles.BR;
import br.com.casamentos.launcher.R;
import net.wellavik.data.network.models.vendors.ProvidersVendor;

/**
 * A vendor row of the filters' vendor browser (item_vendor_browser): its photo, name and town; a click
 * hands the vendor to the view model (which returns its page).
 */
public class VendorBrowserItemBinding extends ViewDataBinding {

    public final ImageView ivVendorPhoto;
    public final TextView tvVendorName;
    public final TextView tvVendorTown;

    private ProvidersVendor item;
    private VendorFiltersViewModel viewModel;
    /**
     * True from the start, so the binding counts as pending until the first bind.
     */
    private boolean dirty = true;

    public VendorBrowserItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The views are found by id on the root instead of through a mapped bindings array.
        ivVendorPhoto = root.findViewById(R.id.iv_vendor_photo);
        tvVendorName = root.findViewById(R.id.tv_vendor_name);
        tvVendorTown = root.findViewById(R.id.tv_vendor_town);
        root.setTag(null);
        setRootTag(root);
        // Reads item and viewModel when the click happens, so later setItem or setViewModel calls
        // take effect without replacing the listener.
        root.setOnClickListener(v -> {
            if (viewModel != null && item != null) viewModel.onVendorClicked(item);
        });
        invalidateAll();
    }

    public void setItem(ProvidersVendor item) {
        this.item = item;
        // Invalidates before the change is announced; the views themselves change on the next
        // rebind pass.
        invalidateAll();
        notifyPropertyChanged(BR.item);
    }

    public void setViewModel(VendorFiltersViewModel viewModel) {
        // No rebind is requested, because only the click listener reads the view model.
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.item) {
            setItem((ProvidersVendor) variable);
            return true;
        }
        if (variableId == BR.viewModel) {
            setViewModel((VendorFiltersViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        ProvidersVendor vendor = item;
        tvVendorName.setText(vendor != null ? vendor.getCompanyName() : null);
        tvVendorTown.setText(vendor != null ? vendor.getTownName() : null);
        String photo = vendor != null ? vendor.getMainPhoto() : null;
        // A null or empty photo clears the image, so an earlier vendor's photo does not stay.
        if (photo != null && !photo.isEmpty()) {
            VendorFiltersViewModel.loadImage(ivVendorPhoto, photo);
        } else {
            ivVendorPhoto.setImageDrawable(null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }
}
