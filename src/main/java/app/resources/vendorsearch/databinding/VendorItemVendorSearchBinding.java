package app.resources.vendorsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.casamentos.launcher.R;

/** View binding of vendor_item_vendor_search: a vendor found by name (its name and town). */
public final class VendorItemVendorSearchBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTown;

    private VendorItemVendorSearchBinding(@NonNull View rootView, @NonNull TextView tvName, @NonNull TextView tvTown) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvTown = tvTown;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VendorItemVendorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vendor_item_vendor_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VendorItemVendorSearchBinding bind(@NonNull View rootView) {
        return new VendorItemVendorSearchBinding(rootView, rootView.findViewById(R.id.tvName), rootView.findViewById(R.id.tvTown));
    }
}
