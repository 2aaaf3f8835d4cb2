/*
 * Binds a header with close and settings icons, an event icon, three guest-count labels and an
 * emoji-capable title, and keeps all seven as fields. bind looks them up in a fixed order and
 * returns a binding only when all of them resolve. Otherwise it throws, naming the first ID that
 * failed; the root view is passed through without a cast.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatTextView;

import app.di2.ViewIds;

public final class EventHeaderBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final AppCompatImageView settingsIcon;

  /**
   * Holds the view with ID tv_attending_guest_count; the field name and the ID differ, which
   * matters when tracing this field back to the layout.
   */
  @NonNull
  public final TextView availableGuestCount;

  @NonNull
  public final TextView declinedGuestCount;

  @NonNull
  public final TextView guestCount;

  @NonNull
  public final EmojiAppCompatTextView titleText;

  public EventHeaderBinding(@NonNull View rootView, @NonNull AppCompatImageView closeIcon,
      @NonNull ImageView eventIcon, @NonNull AppCompatImageView settingsIcon,
      @NonNull TextView availableGuestCount, @NonNull TextView declinedGuestCount,
      @NonNull TextView guestCount, @NonNull EmojiAppCompatTextView titleText) {
    this.closeIcon = closeIcon;
    this.eventIcon = eventIcon;
    this.settingsIcon = settingsIcon;
    this.availableGuestCount = availableGuestCount;
    this.declinedGuestCount = declinedGuestCount;
    this.guestCount = guestCount;
    this.titleText = titleText;
  }

  /**
   * Because the root is never cast, any View subclass can be bound. The only failures are a
   * missing ID, reported through the NullPointerException below, and a found view of the wrong
   * class.
   */
  @NonNull
  public static EventHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_close;
      AppCompatImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_event_icon;
      ImageView eventIcon = rootView.findViewById(id);
      if (eventIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_settings;
      AppCompatImageView settingsIcon = rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_attending_guest_count;
      TextView availableGuestCount = rootView.findViewById(id);
      if (availableGuestCount == null) {
        break missingId;
      }

      id = ViewIds.tv_declined_guest_count;
      TextView declinedGuestCount = rootView.findViewById(id);
      if (declinedGuestCount == null) {
        break missingId;
      }

      id = ViewIds.tv_guest_count;
      TextView guestCount = rootView.findViewById(id);
      if (guestCount == null) {
        break missingId;
      }

      // findViewById returns the first matching view it reaches in the tree. If more than one view
      // under this root carries tv_title, the first one found is the view bound here.
      id = ViewIds.tv_title;
      EmojiAppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new EventHeaderBinding(rootView, closeIcon, eventIcon, settingsIcon,
          availableGuestCount, declinedGuestCount, guestCount, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
