/*
 * Binds a LinearLayout root that must contain one TextView with id R.id.tvNearValue. The TextView
 * is exposed as nearValue, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import br.com.casamentos.launcher.R;

public final class NearValueBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nearValue;

  public NearValueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView nearValue) {
    this.rootView = rootView;
    this.nearValue = nearValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearValueBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a root of another type fails with ClassCastException, not
    // with the missing-view error.
    LinearLayout rootView1 = (LinearLayout) rootView;

    int id = R.id.tvNearValue;
    TextView nearValue = rootView.findViewById(id);
    if (nearValue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // One cast object supplies both root arguments.
    return new NearValueBinding(rootView1, rootView1, nearValue);
  }
}
