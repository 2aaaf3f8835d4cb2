/*
 * Binds a LinearLayout root to its check and icon image views, which bind finds by id; bind throws
 * naming the first of the two ids that is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import br.com.casamentos.launcher.R;

public final class TableTypeItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHolderTableTypeCheck;

  @NonNull
  public final ImageView ivHolderTableTypeIcon;

  public TableTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHolderTableTypeCheck, @NonNull ImageView ivHolderTableTypeIcon) {
    this.rootView = rootView;
    this.ivHolderTableTypeCheck = ivHolderTableTypeCheck;
    this.ivHolderTableTypeIcon = ivHolderTableTypeIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // If the check view is missing, id stays at iv_holder_table_type_check and the icon is never
    // looked up; if only the icon is missing, the icon's id is reported.
    missingId: {
      id = R.id.iv_holder_table_type_check;
      ImageView ivHolderTableTypeCheck = rootView.findViewById(id);
      if (ivHolderTableTypeCheck == null) {
        break missingId;
      }

      id = R.id.iv_holder_table_type_icon;
      ImageView ivHolderTableTypeIcon = rootView.findViewById(id);
      if (ivHolderTableTypeIcon == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws ClassCastException.
      return new TableTypeItemBinding((LinearLayout) rootView, ivHolderTableTypeCheck,
          ivHolderTableTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
