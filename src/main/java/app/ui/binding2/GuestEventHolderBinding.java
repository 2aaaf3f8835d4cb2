/*
 * View binding for the guest event card. inflate creates the layout with the parent's layout
 * params, and bind finds the icon, subtitle and title views by id. They are kept as final fields
 * that GuestEventHolder writes its title, subtitle and icon into. A missing view stops bind with a
 * NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.R.LayoutIds;
import app.di2.ViewIds;

public final class GuestEventHolderBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView guestEventIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EmojiAppCompatTextView title;

  public GuestEventHolderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView guestEventIcon, @NonNull TextView subtitle,
      @NonNull EmojiAppCompatTextView title) {
    this.rootView = rootView;
    this.guestEventIcon = guestEventIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestEventHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching
    // it; it is added afterwards only when asked.
    View root = inflater.inflate(LayoutIds.view_holder_guest_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestEventHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iv_holder_guest_event_icon;
      ImageView guestEventIcon = rootView.findViewById(id);
      if (guestEventIcon == null) {
        break missingId;
      }

      // Lookups run in order: icon, subtitle, title. If the subtitle is absent, for example, id is
      // left at the subtitle id and the title is never searched.
      id = ViewIds.tv_holder_guest_event_subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_holder_guest_event_title;
      // findViewById's generic result is cast to EmojiAppCompatTextView here, so a title of
      // another TextView type fails with ClassCastException rather than reaching the null check.
      EmojiAppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws.
      return new GuestEventHolderBinding((MaterialCardView) rootView, guestEventIcon, subtitle,
          title);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
