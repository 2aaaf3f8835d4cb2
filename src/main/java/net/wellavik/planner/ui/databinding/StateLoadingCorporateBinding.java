/*
 * Inflates the loading layout and holds its root frame and its image. inflate always inflates with
 * attachToParent false and then adds the view itself when asked. That way the returned root is the
 * layout's own FrameLayout and never the parent.
 */
package net.wellavik.planner.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.casamentos.launcher.R;

/**
 * Binding for state_loading_corporate: the loading animation centred on a full-size frame.
 */
public final class StateLoadingCorporateBinding {
  public final FrameLayout rootView;

  public final ImageView gif;

  public StateLoadingCorporateBinding(FrameLayout rootView, ImageView gif) {
    this.rootView = rootView;
    this.gif = gif;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static StateLoadingCorporateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.state_loading_corporate, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast holds only while the layout's root is a FrameLayout.
    return new StateLoadingCorporateBinding((FrameLayout) root, root.findViewById(R.id.gif));
  }
}
