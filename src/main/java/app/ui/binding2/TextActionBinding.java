/*
 * Binds a single-text action row: bind finds the text view with ViewIds.tv_action under a
 * LinearLayout root, or throws a NullPointerException naming that ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.di2.ViewIds;

public final class TextActionBinding {
  public final LinearLayout rootView;

  public final TextView tvAction;

  public TextActionBinding(LinearLayout rootView, TextView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextActionBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_action;
      TextView tvAction = (TextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new TextActionBinding((LinearLayout) rootView, tvAction);
    }
    // With a single lookup, id can only be ViewIds.tv_action here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
