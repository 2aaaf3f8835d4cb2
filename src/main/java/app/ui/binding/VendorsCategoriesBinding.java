/*
 * Binds the vendors categories layout, a FrameLayout root holding one RecyclerView; inflate builds
 * fragment_vendors_categories and passes it to bind, which requires R.id.recyclerView to be
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.casamentos.launcher.R;

public final class VendorsCategoriesBinding {
  public final FrameLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * rootFrame receives the same root object as rootView, cast a second time in bind, and nothing
   * here assigns it; only rootView and recyclerView end up in fields.
   */
  public VendorsCategoriesBinding(FrameLayout rootView,
      RecyclerView recyclerView, FrameLayout rootFrame) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static VendorsCategoriesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vendors_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VendorsCategoriesBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // If the layout holds several views with this id, findViewById returns the first one it
      // meets while walking the tree from rootView.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new VendorsCategoriesBinding((FrameLayout) rootView, recyclerView,
          (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
