/*
 * Binds the main screen: a root FrameLayout, a sliding panel and two included sections that get
 * their own binding objects. bind checks each id in turn. For each include it first confirms that
 * the include's root exists, then delegates to HomeFloatingBinding.bind or MenuItemsBinding.bind,
 * and those nested checks run before the remaining outer lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.casamentos.launcher.R;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class MainActivityBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding over the included floating-buttons view, created by HomeFloatingBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final HomeFloatingBinding includeFloatingButtonsSection;

  @NonNull
  public final MenuItemsBinding includeMenuMore;

  /**
   * Same object as rootView; bind casts the root and passes it for both.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  public MainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout,
      @NonNull HomeFloatingBinding includeFloatingButtonsSection,
      @NonNull MenuItemsBinding includeMenuMore, @NonNull FrameLayout rootLayout,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout) {
    this.rootView = rootView;
    this.includeFloatingButtonsSection = includeFloatingButtonsSection;
    this.includeMenuMore = includeMenuMore;
    this.rootLayout = rootLayout;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View because only its presence is checked here;
      // its children are resolved by the nested bind call.
      id = R.id.includeFloatingButtonsSection;
      View includeFloatingButtonsSection = rootView.findViewById(id);
      if (includeFloatingButtonsSection == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, because it is
      // outside the break-based check and never reaches the message built at the end.
      HomeFloatingBinding binding_includeFloatingButtonsSection = HomeFloatingBinding.bind(includeFloatingButtonsSection);

      id = R.id.includeMenuMore;
      View includeMenuMore = rootView.findViewById(id);
      if (includeMenuMore == null) {
        break missingId;
      }
      MenuItemsBinding binding_includeMenuMore = MenuItemsBinding.bind(includeMenuMore);

      FrameLayout rootLayout = (FrameLayout) rootView;

      // Looked up after both includes are bound, so a missing panel is reported only once both
      // nested binds have returned.
      id = R.id.slidingUpPanelLayout;
      SlidingUpPanelLayout slidingUpPanelLayout = rootView.findViewById(id);
      if (slidingUpPanelLayout == null) {
        break missingId;
      }

      return new MainActivityBinding(rootLayout, containerLayout,
          binding_includeFloatingButtonsSection, binding_includeMenuMore, rootLayout,
          slidingUpPanelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
