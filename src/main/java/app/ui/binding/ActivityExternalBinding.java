/*
 * Wraps the inflated external-activity layout in an object whose final fields point at its web
 * view, progress bar, tab host and toolbar. Callers either use an inflate overload, which ends in
 * bind, or call bind on a view they already hold. bind looks up each required child and throws if
 * one is absent, so a returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import br.com.casamentos.launcher.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.wellavik.launcher.helpers.MaterialTabHost;
import net.wellavik.launcher.helpers.ObservableWebView;

public final class ActivityExternalBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ObservableWebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTabHost tabHost;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * rootView and coordinatorLayout arrive as the same object, because bind passes the cast root
   * for both.
   */
  public ActivityExternalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ObservableWebView observableWebView,
      @NonNull ProgressBar progress, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MaterialTabHost tabhost, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.webView = observableWebView;
    this.progressBar = progress;
    this.tabHost = tabhost;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so it is added only once, below, when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_external, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is rewritten before each lookup, so the order of the lookups decides which id is reported
    // when several views are absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.observableWebView;
      ObservableWebView observableWebView = rootView.findViewById(id);
      if (observableWebView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // This id comes from the platform's own resources, so a missing tab host is reported as
      // android:id/tabhost rather than under the app's package.
      id = android.R.id.tabhost;
      MaterialTabHost tabhost = rootView.findViewById(id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityExternalBinding(coordinatorLayout, appBarLayout,
          observableWebView, progress, coordinatorLayout, tabhost, toolbar);
    }
    // getResourceName renders the id in package:type/entry form; for example, a missing progress
    // bar gives a message ending in ":id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
