/*
 * Binds a switch card, a MaterialCardView root with a content row, title and subtitle texts, and a
 * SwitchCompat. inflate creates the card and passes it to bind. bind finds the content row, the
 * subtitle, the switch and the title in that order, and reports the first missing one by its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.card.MaterialCardView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class SwitchCardBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final TextView titleText;

  public SwitchCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout content,
      @NonNull TextView subtitleText, @NonNull SwitchCompat switcher,
      @NonNull TextView titleText) {
    this.content = content;
    this.subtitleText = subtitleText;
    this.switcher = switcher;
    this.titleText = titleText;
  }

  @NonNull
  public static SwitchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the card the return value. addView follows only when requested,
    // and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_switch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      id = ViewIds.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The switch must resolve to a SwitchCompat, because findViewById's result is assigned to
      // that type here.
      id = ViewIds.switcher;
      SwitchCompat switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // A card root of another type throws ClassCastException here, after all four children were
      // found.
      return new SwitchCardBinding((MaterialCardView) rootView, content, subtitleText, switcher,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
