/*
 * Binds a footer row rooted at a LinearLayout that holds an add-new button text and a not-found
 * text. inflate builds the footer_item_vendor_search layout and passes its root to bind. bind
 * finds both children by id and throws a NullPointerException naming the first one that is
 * missing.
 */
package ui.vendor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.casamentos.launcher.R;

public final class VendorSearchFooterBinding {
    @NonNull
    public final TextView btnAddNew;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvNotFound;

    public VendorSearchFooterBinding(@NonNull LinearLayout root, @NonNull TextView btnAddNew,
                                     @NonNull TextView tvNotFound) {
        this.root = root;
        this.btnAddNew = btnAddNew;
        this.tvNotFound = tvNotFound;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull

    public static VendorSearchFooterBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.btn_add_new;
            TextView btnAddNew = view.findViewById(id);
            if (btnAddNew != null) {
                id = R.id.tv_not_found;
                TextView tvNotFound = view.findViewById(id);
                if (tvNotFound != null) {
                    return new VendorSearchFooterBinding((LinearLayout) view, btnAddNew, tvNotFound);
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull

    public static VendorSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the new view itself rather than
        // the parent, which is the view bind needs. A non-null parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.footer_item_vendor_search, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, and the view is added after
            // the parent's existing children.
            parent.addView(root);
        }
        return bind(root);
    }
}
