package app.resources.vendorsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.casamentos.launcher.R;

/** View binding of footer_item_vendor_search: the "not found" text and its button. */
public final class FooterItemVendorSearchBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvNotFound;

    @NonNull
    public final TextView btnAddNew;

    private FooterItemVendorSearchBinding(@NonNull View rootView, @NonNull TextView tvNotFound, @NonNull TextView btnAddNew) {
        this.rootView = rootView;
        this.tvNotFound = tvNotFound;
        this.btnAddNew = btnAddNew;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterItemVendorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.footer_item_vendor_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterItemVendorSearchBinding bind(@NonNull View rootView) {
        return new FooterItemVendorSearchBinding(rootView, rootView.findViewById(R.id.tvNotFound), rootView.findViewById(R.id.btnAddNew));
    }
}
