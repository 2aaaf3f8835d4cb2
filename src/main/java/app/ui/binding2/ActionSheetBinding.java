/*
 * Binds an inflated view tree that must contain six views with fixed IDs, and keeps the action
 * button and the done label as typed fields. The static bind method looks up each ID in turn. It
 * returns a new binding only when all six are found; otherwise it throws with the resource name of
 * the first ID that was missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;

public final class ActionSheetBinding {
  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView tvBottomSheetDone;

  public ActionSheetBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton action,
      @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView tvBottomSheetDone, @NonNull TextView tvBottomSheetTitle,
      @NonNull View vBottomSheetTitleSeparator) {
    this.action = action;
    this.tvBottomSheetDone = tvBottomSheetDone;
  }

  /**
   * The labeled block works as an early exit. Each failed lookup breaks out while id still holds
   * the ID just tried, so the code after the block reports the first missing view. A view found
   * under an ID but of another class fails with ClassCastException at the assignment, because
   * findViewById infers its return type from the variable.
   */
  @NonNull
  public static ActionSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.action;
      MaterialButton action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_sheet_done;
      TextView tvBottomSheetDone = rootView.findViewById(id);
      if (tvBottomSheetDone == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_sheet_title;
      TextView tvBottomSheetTitle = rootView.findViewById(id);
      if (tvBottomSheetTitle == null) {
        break missingId;
      }

      id = ViewIds.v_bottom_sheet_title_separator;
      View vBottomSheetTitleSeparator = rootView.findViewById(id);
      if (vBottomSheetTitleSeparator == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; any other root class ends in
      // ClassCastException rather than the missing-view error.
      return new ActionSheetBinding((FrameLayout) rootView, action, icon, title,
          tvBottomSheetDone,tvBottomSheetTitle,vBottomSheetTitleSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
