/*
 * Holds direct references to the filter screen's views under a root ConstraintLayout: two toolbars
 * and two app bars, a tab strip, two RecyclerViews, a vendor search field, a loading indicator and
 * overlay containers. The static inflate overloads create the view tree from the layout and hand
 * it to bind. bind resolves twelve ids in a fixed order and stops at the first one that is absent,
 * turning that id into its resource name for the exception message. A successful bind therefore
 * means every @NonNull field points at a view from the same tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.casamentos.launcher.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import net.wellavik.launcher.views.custom.BackListenerEditText;

public final class FilterActivityBinding {
  /**
   * The layout's outermost view; bind passes this same object as rootContainer as well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityFilterContainerVendors;

  @NonNull
  public final BackListenerEditText activityFilterEtVendorSearch;

  @NonNull
  public final RecyclerView activityFilterRvFilters;

  @NonNull
  public final RecyclerView activityFilterRvVendors;

  @NonNull
  public final TabLayout activityFilterTabContainer;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout overviewsLayer;

  /**
   * Same instance as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final MaterialToolbar searchToolbar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ProgressBar vendorLoading;

  /**
   * Parameters arrive in the order bind resolves them, and rootView and rootContainer are bound to
   * the same view.
   */
  public FilterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityFilterContainerVendors,
      @NonNull BackListenerEditText activityFilterEtVendorSearch,
      @NonNull RecyclerView activityFilterRvFilters, @NonNull RecyclerView activityFilterRvVendors,
      @NonNull TabLayout activityFilterTabContainer, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivSearch, @NonNull FrameLayout overviewsLayer,
      @NonNull ConstraintLayout rootContainer, @NonNull AppBarLayout searchAppBarLayout,
      @NonNull MaterialToolbar searchToolbar, @NonNull MaterialToolbar toolbar,
      @NonNull ProgressBar vendorLoading) {
    this.rootView = rootView;
    this.activityFilterContainerVendors = activityFilterContainerVendors;
    this.activityFilterEtVendorSearch = activityFilterEtVendorSearch;
    this.activityFilterRvFilters = activityFilterRvFilters;
    this.activityFilterRvVendors = activityFilterRvVendors;
    this.activityFilterTabContainer = activityFilterTabContainer;
    this.ivSearch = ivSearch;
    this.overviewsLayer = overviewsLayer;
    this.rootContainer = rootContainer;
    this.searchToolbar = searchToolbar;
    this.toolbar = toolbar;
    this.vendorLoading = vendorLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params; the view joins parent
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    // When attachToParent is true, parent has to be non-null. The one-argument overload passes
    // null and false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The search toolbar and the main toolbar are found by separate ids. Swapping
    // R.id.search_toolbar and R.id.toolbar would swap the two fields without any failure.
    missingId: {
      id = R.id.activity_filter_container_vendors;
      ConstraintLayout activityFilterContainerVendors = rootView.findViewById(id);
      if (activityFilterContainerVendors == null) {
        break missingId;
      }

      id = R.id.activity_filter_et_vendor_search;
      BackListenerEditText activityFilterEtVendorSearch = rootView.findViewById(id);
      if (activityFilterEtVendorSearch == null) {
        break missingId;
      }

      id = R.id.activity_filter_rv_filters;
      RecyclerView activityFilterRvFilters = rootView.findViewById(id);
      if (activityFilterRvFilters == null) {
        break missingId;
      }

      id = R.id.activity_filter_rv_vendors;
      RecyclerView activityFilterRvVendors = rootView.findViewById(id);
      if (activityFilterRvVendors == null) {
        break missingId;
      }

      id = R.id.activity_filter_tab_container;
      TabLayout activityFilterTabContainer = rootView.findViewById(id);
      if (activityFilterTabContainer == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.overviewsLayer;
      FrameLayout overviewsLayer = rootView.findViewById(id);
      if (overviewsLayer == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose top view is not a ConstraintLayout
      // throws ClassCastException here, after the first eight ids have passed.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.search_appBarLayout;
      AppBarLayout searchAppBarLayout = rootView.findViewById(id);
      if (searchAppBarLayout == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      MaterialToolbar searchToolbar = rootView.findViewById(id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vendorLoading;
      ProgressBar vendorLoading = rootView.findViewById(id);
      if (vendorLoading == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position, so this call and the parameter list
      // change together; rootContainer appears twice, as rootView and as rootContainer.
      return new FilterActivityBinding(rootContainer,
          activityFilterContainerVendors, activityFilterEtVendorSearch, activityFilterRvFilters,
          activityFilterRvVendors, activityFilterTabContainer, appBarLayout, ivSearch,
          overviewsLayer, rootContainer, searchAppBarLayout, searchToolbar, toolbar, vendorLoading);
    }
    // For example, if only vendorLoading is missing, every earlier check passes, id ends as
    // R.id.vendorLoading, and the message ends with ":id/vendorLoading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
