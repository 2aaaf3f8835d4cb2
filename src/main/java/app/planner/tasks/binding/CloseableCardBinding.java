/*
 * Binds a closeable MaterialCardView layout: its close icon, button text and title. bind is the
 * only entry point, so callers inflate the layout themselves. It checks iv_close, tv_button and
 * tv_title in that order and throws on the first absent one with its resource name; otherwise it
 * returns a binding whose root is the card.
 */
package app.planner.tasks.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import app.di2.ViewIds;

public final class CloseableCardBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView titleView;

  public CloseableCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView closeIcon,
      @NonNull TextView buttonView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.buttonView = buttonView;
    this.titleView = titleView;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseableCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iv_close;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_button;
      TextView buttonView = (TextView) rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView; the three children can sit anywhere beneath
      // it, since findViewById searches the whole subtree.
      return new CloseableCardBinding((MaterialCardView) rootView, closeIcon, buttonView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
