/*
 * Binds the vendors list screen: a CoordinatorLayout root with an app bar, toolbar and
 * RecyclerView. inflate builds fragment_vendors_list and calls bind, which looks up the app bar,
 * recycler and toolbar by id and uses the root itself as swipeRefresh.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.casamentos.launcher.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class VendorsListBinding {
  public final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than from a
   * lookup by id.
   */
  public final CoordinatorLayout swipeRefresh;

  public final MaterialToolbar toolbar;

  public VendorsListBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, RecyclerView recyclerView,
      CoordinatorLayout swipeRefresh, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static VendorsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vendors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VendorsListBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here, so id still holds R.id.recyclerView; a missing
      // toolbar is still reported by its own name because id is set first in the next step.
      CoordinatorLayout swipeRefresh = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast twice, here and above, to the same CoordinatorLayout; a root of another
      // class already fails at the earlier cast.
      return new VendorsListBinding((CoordinatorLayout) rootView, appBarLayout, recyclerView,
          swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
