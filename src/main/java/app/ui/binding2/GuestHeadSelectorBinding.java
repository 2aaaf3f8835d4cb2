/*
 * Binds a selector row under a ConstraintLayout root, which getRoot hands back; the row is made of
 * an icon, a container, a title and a line view. bind checks the four IDs in order and only then
 * casts the root and constructs the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

public final class GuestHeadSelectorBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so a view of any class under v_holder_guest_head_selector_line
   * satisfies the lookup.
   */
  @NonNull
  public final View line;

  public GuestHeadSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView title, @NonNull View line) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.line = line;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestHeadSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_holder_guest_head_selector_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.ll_holder_guest_head_selector_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.tv_holder_guest_head_selector_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.v_holder_guest_head_selector_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The cast comes after all four lookups. A root of the wrong class with every child present
      // therefore fails with ClassCastException, not the missing-view message.
      return new GuestHeadSelectorBinding((ConstraintLayout) rootView, icon, container, title,
          line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
