/*
 * Binds a ConstraintLayout header to its arrow icon, pencil icon and emoji-capable title text, all
 * three of which must be present.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;

import app.di2.ViewIds;

public final class SectionHeaderBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView arrowIcon;

  public final ImageView pencilIcon;

  public final EmojiAppCompatTextView titleText;

  public SectionHeaderBinding(
      ConstraintLayout rootLayout,
      ImageView arrowIcon,
      ImageView pencilIcon,
      EmojiAppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.arrowIcon = arrowIcon;
    this.pencilIcon = pencilIcon;
    this.titleText = titleText;
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * The three lookups run arrow, pencil, then title. The first null breaks out with id still set
   * to that view's ID, which the throw turns into a resource name. If only the title is missing,
   * both icons are found and the message names tvSectionTitle.
   */
  public static SectionHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivSectionArrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ViewIds.ivSectionPencil;
      ImageView pencilIcon = rootView.findViewById(id);
      if (pencilIcon == null) {
        break missingId;
      }

      id = ViewIds.tvSectionTitle;
      EmojiAppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type surfaces as
      // ClassCastException here.
      return new SectionHeaderBinding((ConstraintLayout) rootView, arrowIcon, pencilIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
