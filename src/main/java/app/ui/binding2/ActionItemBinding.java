/*
 * Looks up the views of an already inflated item layout by ID and keeps the action button and the
 * cancel text view for callers. bind checks seven IDs in a fixed order under rootView and builds
 * the binding only when all of them are found. If one is missing, the search stops there and a
 * NullPointerException names that view's resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;

public final class ActionItemBinding {
  public final MaterialButton action;

  public final TextView tvBottomSheetCancel;

  public ActionItemBinding(FrameLayout rootView, MaterialButton action, ImageView icon,
      TextView subtitle, TextView title, TextView tvBottomSheetCancel, TextView tvBottomSheetTitle,
      View vBottomSheetTitleSeparator) {
    this.action = action;
    this.tvBottomSheetCancel = tvBottomSheetCancel;
  }

  public static ActionItemBinding bind(View rootView) {
    int id;
    // Each step stores the ID in id before searching, so breaking out of this labeled block leaves
    // id naming the view that was missing. For example, a root with action but no icon breaks with
    // id equal to ViewIds.icon, and the later IDs are never searched.
    missingId: {
      id = ViewIds.action;
      // findViewById searches rootView and its descendants. A view with this ID that is not a
      // MaterialButton makes the cast throw ClassCastException, not the missing-view exception.
      MaterialButton action = (MaterialButton) rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_sheet_cancel;
      TextView tvBottomSheetCancel = (TextView) rootView.findViewById(id);
      if (tvBottomSheetCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_sheet_title;
      TextView tvBottomSheetTitle = (TextView) rootView.findViewById(id);
      if (tvBottomSheetTitle == null) {
        break missingId;
      }

      id = ViewIds.v_bottom_sheet_title_separator;
      View vBottomSheetTitleSeparator = rootView.findViewById(id);
      if (vBottomSheetTitleSeparator == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null. The cast requires the root itself to
      // be a FrameLayout.
      return new ActionItemBinding((FrameLayout) rootView, action, icon, subtitle, title,
          tvBottomSheetCancel, tvBottomSheetTitle, vBottomSheetTitleSeparator);
    }
    // getResourceName turns the failed ID into a package:type/entry string, so the message names
    // the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
