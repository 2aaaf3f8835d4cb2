/*
 * Binds a list row rooted at a LinearLayout that shows a vendor's name and town. inflate builds
 * the vendor_item_vendor_search layout, adds it to the parent if asked, and returns bind's result.
 * bind finds tvName and then tvTown, and throws a NullPointerException naming the first missing
 * id.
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

public final class VendorSearchItemBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTown;

    public VendorSearchItemBinding(@NonNull LinearLayout root, @NonNull TextView tvName,
                                   @NonNull TextView tvTown) {
        this.root = root;
        this.tvName = tvName;
        this.tvTown = tvTown;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VendorSearchItemBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.tvName;
            TextView tvName = view.findViewById(id);
            if (tvName != null) {
                id = R.id.tvTown;
                TextView tvTown = view.findViewById(id);
                if (tvTown != null) {
                    // The LinearLayout cast comes last, so a missing tvTown is reported before a
                    // wrong root type, and getRoot later returns this same view.
                    return new VendorSearchItemBinding((LinearLayout) view, tvName, tvTown);
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VendorSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate never attaches the view itself, so the returned view is the row rather than the
        // parent, and attachToParent set to true needs a non-null parent for the manual addView.
        View root = inflater.inflate(R.layout.vendor_item_vendor_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
