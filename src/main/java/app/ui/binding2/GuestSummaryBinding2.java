/*
 * Binds a ConstraintLayout root to its message and number text views and exposes the root twice,
 * as rootView and as clContent. bind requires four child ids, keeps two of those views, and throws
 * naming the first absent id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.casamentos.launcher.R;

public final class GuestSummaryBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The icon and confirm views are only checked for presence in bind; they are not stored.
   */
  public GuestSummaryBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuestIcon,
      @NonNull TextView tvConfirm, @NonNull TextView tvMessage, @NonNull TextView tvNum,
      @NonNull ConstraintLayout clContent) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvNum = tvNum;
    this.clContent = clContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestSummaryBinding2 bind(@NonNull View rootView) {
    int id;
    // A missing view exits the block with id set to that view's id; for example, a missing
    // tvMessage is named and tvNum is never checked.
    missingId: {
      id = R.id.iv_guest_icon;
      ImageView ivGuestIcon = rootView.findViewById(id);
      if (ivGuestIcon == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // No lookup happens here: clContent is the root itself, so it and rootView always refer to
      // the same object.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      return new GuestSummaryBinding2((ConstraintLayout) rootView, ivGuestIcon, tvConfirm, tvMessage,
          tvNum, clContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
