/*
 * Binds a row with a title and a switch. bind looks up three views under a LinearLayout root in
 * order and builds the binding only when all three are found. A missing ID raises a
 * NullPointerException that names it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.di2.ViewIds;

public final class SwitchItemBinding {
  public final LinearLayout rootView;

  public final TextView title;

  public final SwitchCompat value;

  public SwitchItemBinding(LinearLayout rootView, TextView title, View separator,
      SwitchCompat value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SwitchItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The separator is searched by ViewIds.v_bottom_sheet_title_separator, the same ID the
      // bottom-sheet bindings use, so the row layout must carry a view with that ID.
      id = ViewIds.v_bottom_sheet_title_separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.value;
      // A view with ViewIds.value that is not a SwitchCompat makes the cast throw
      // ClassCastException.
      SwitchCompat value = (SwitchCompat) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new SwitchItemBinding((LinearLayout) rootView, title, separator, value);
    }
    // id still holds the ID that was not found, because it was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
