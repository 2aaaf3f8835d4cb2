/*
 * Binds an options layout to its attending, declined and pending text views. bind requires six
 * child ids (the three text views and one separator for each) and a ConstraintLayout root. It
 * stores only the text views and throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.casamentos.launcher.R;

public final class RsvpOptionsBinding {
  @NonNull
  public final TextView tvOptionAttending;

  @NonNull
  public final TextView tvOptionDeclined;

  @NonNull
  public final TextView tvOptionPending;

  /**
   * The three separators, the root and rootLayout are accepted and not stored; rootView and
   * rootLayout are the same object, because bind passes the root twice.
   */
  public RsvpOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOptionAttending, @NonNull TextView tvOptionDeclined,
      @NonNull TextView tvOptionPending, @NonNull View vOptionAttendingSeparator,
      @NonNull View vOptionDeclinedSeparator, @NonNull View vOptionPendingSeparator,
      @NonNull ConstraintLayout rootLayout) {
    this.tvOptionAttending = tvOptionAttending;
    this.tvOptionDeclined = tvOptionDeclined;
    this.tvOptionPending = tvOptionPending;
  }

  @NonNull
  public static RsvpOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups check the text views first, then the separators, and the first null breaks out with
    // id set to that view's id. For example, a missing v_option_declined_separator is reported
    // only after all three text views and the attending separator were found.
    missingId: {
      id = R.id.tv_option_attending;
      TextView tvOptionAttending = rootView.findViewById(id);
      if (tvOptionAttending == null) {
        break missingId;
      }

      id = R.id.tv_option_declined;
      TextView tvOptionDeclined = rootView.findViewById(id);
      if (tvOptionDeclined == null) {
        break missingId;
      }

      id = R.id.tv_option_pending;
      TextView tvOptionPending = rootView.findViewById(id);
      if (tvOptionPending == null) {
        break missingId;
      }

      id = R.id.v_option_attending_separator;
      View vOptionAttendingSeparator = rootView.findViewById(id);
      if (vOptionAttendingSeparator == null) {
        break missingId;
      }

      id = R.id.v_option_declined_separator;
      View vOptionDeclinedSeparator = rootView.findViewById(id);
      if (vOptionDeclinedSeparator == null) {
        break missingId;
      }

      id = R.id.v_option_pending_separator;
      View vOptionPendingSeparator = rootView.findViewById(id);
      if (vOptionPendingSeparator == null) {
        break missingId;
      }

      // The root is reused rather than looked up, and the cast throws ClassCastException if it is
      // not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new RsvpOptionsBinding((ConstraintLayout) rootView, tvOptionAttending, tvOptionDeclined,
          tvOptionPending, vOptionAttendingSeparator, vOptionDeclinedSeparator,
          vOptionPendingSeparator, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
