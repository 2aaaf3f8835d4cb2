/*
 * Binds a list-row layout with a check icon, a content container, a subtitle and an emoji-capable
 * title, and exposes the root through getRoot for callers that need the whole row. bind resolves
 * four IDs in order and throws, naming the first missing one, before any binding is built.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;

import app.di2.ViewIds;

public final class CheckItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final EmojiAppCompatTextView tvTitle;

  public CheckItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIcon,
      @NonNull LinearLayout contentLayout, @NonNull TextView subtitle,
      @NonNull EmojiAppCompatTextView title) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.tvSubtitle = subtitle;
    this.tvTitle = title;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, so it is the exact view that
   * was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_check;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      // tv_title must be an EmojiAppCompatTextView. A plain TextView under that ID passes the null
      // check but fails the implicit cast at this assignment.
      EmojiAppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CheckItemBinding((ConstraintLayout) rootView, checkIcon, contentLayout, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
