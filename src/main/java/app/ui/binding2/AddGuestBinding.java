/*
 * Binds a ConstraintLayout row after checking that three child views exist, keeping references to
 * the root and the top divider.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

public final class AddGuestBinding {
  public final ConstraintLayout rootLayout;

  public final View topDivider;
  public AddGuestBinding(
      ConstraintLayout rootLayout,
      View bottomDivider,
      View topDivider,
      TextView addGuestText) {
    this.rootLayout = rootLayout;
    this.topDivider = topDivider;
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * All three IDs must resolve before the object is built. The lookups run in the order
   * bottomDivider, topDivider, tvAddGuest, and the first one missing is the one named in the
   * exception.
   */
  public static AddGuestBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.topDivider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.tvAddGuest;
      TextView addGuestText = rootView.findViewById(id);
      if (addGuestText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all
      // lookups pass.
      return new AddGuestBinding((ConstraintLayout) rootView, bottomDivider, topDivider,
          addGuestText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
