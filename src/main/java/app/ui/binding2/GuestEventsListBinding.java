/*
 * Binds a LinearLayout root by requiring one RecyclerView child and keeping a reference to that
 * list.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;

public final class GuestEventsListBinding {
  public final RecyclerView guestEventsList;

  public GuestEventsListBinding(
      LinearLayout rootView,
      LinearLayout rootLayout,
      RecyclerView guestEventsList) {
    this.guestEventsList = guestEventsList;
  }

  public static GuestEventsListBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before the RecyclerView lookup runs.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.rv_guest_events_list;
      RecyclerView guestEventsList = rootView.findViewById(id);
      if (guestEventsList == null) {
        break missingId;
      }

      return new GuestEventsListBinding(rootLayout, rootLayout, guestEventsList);
    }
    // Reached only when the RecyclerView lookup returned null, so id is always
    // rv_guest_events_list here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
