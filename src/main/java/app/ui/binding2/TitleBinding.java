/*
 * Binds a title row: bind finds the text view with ViewIds.title under a FrameLayout root, or
 * throws a NullPointerException naming that ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.di2.ViewIds;

public final class TitleBinding {
  public final FrameLayout rootView;

  public final TextView title;

  public TitleBinding(FrameLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static TitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or the cast throws ClassCastException.
      return new TitleBinding((FrameLayout) rootView, title);
    }
    // id can only be ViewIds.title here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
