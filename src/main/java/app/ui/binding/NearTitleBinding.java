/*
 * Binds a FrameLayout root that must contain one TextView with id R.id.tvNearTitle. The TextView
 * is exposed as nearTitle, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import br.com.casamentos.launcher.R;

public final class NearTitleBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView nearTitle;

  public NearTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull TextView nearTitle) {
    this.rootView = rootView;
    this.nearTitle = nearTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearTitleBinding bind(@NonNull View rootView) {
    // Casting first means a root of any other type fails with ClassCastException before the id is
    // even looked up.
    FrameLayout rootView1 = (FrameLayout) rootView;

    int id = R.id.tvNearTitle;
    TextView nearTitle = rootView.findViewById(id);
    if (nearTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The same cast root fills both root parameters.
    return new NearTitleBinding(rootView1, rootView1, nearTitle);
  }
}
