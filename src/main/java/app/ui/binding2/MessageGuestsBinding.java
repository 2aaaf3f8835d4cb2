/*
 * Binds a LinearLayout root after checking that an icon and a separator child exist, keeping the
 * root and the separator.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.di2.ViewIds;

public final class MessageGuestsBinding {
  public final LinearLayout rootLayout;

  public final View separatorView;

  public MessageGuestsBinding(
      LinearLayout rootView,
      LinearLayout rootLayout,
      ImageView messageGuestsIcon,
      View separatorView) {
    this.rootLayout = rootLayout;
    this.separatorView = separatorView;
  }

  public static MessageGuestsBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException ahead of
      // the missing-view check.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.messageGuestsIcon;
      ImageView messageGuestsIcon = rootView.findViewById(id);
      if (messageGuestsIcon == null) {
        break missingId;
      }

      id = ViewIds.rsvp_separator;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      return new MessageGuestsBinding((LinearLayout) rootView, rootLayout, messageGuestsIcon,
          separatorView);
    }
    // id is messageGuestsIcon or rsvp_separator, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
