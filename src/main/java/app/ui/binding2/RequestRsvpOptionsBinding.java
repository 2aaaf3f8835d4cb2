/*
 * Binds an options layout to its request-RSVP and send-invitations text views. bind requires three
 * child ids and a ConstraintLayout root, keeps only the two text views, and throws naming the
 * first missing id. MessageOptionsSheetBinding binds this class as a nested layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.casamentos.launcher.R;

public final class RequestRsvpOptionsBinding {
  @NonNull
  public final TextView tvOptionRequestRsvp;

  @NonNull
  public final TextView tvOptionSendInvitations;

  /**
   * Neither rootView nor rootLayout is stored; both are the same object, because bind passes the
   * root twice.
   */
  public RequestRsvpOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOptionRequestRsvp, @NonNull TextView tvOptionSendInvitations,
      @NonNull View vOptionRequestRsvpSeparator, @NonNull ConstraintLayout rootLayout) {
    this.tvOptionRequestRsvp = tvOptionRequestRsvp;
    this.tvOptionSendInvitations = tvOptionSendInvitations;
  }

  @NonNull
  public static RequestRsvpOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_option_request_rsvp;
      TextView tvOptionRequestRsvp = rootView.findViewById(id);
      if (tvOptionRequestRsvp == null) {
        break missingId;
      }

      id = R.id.tv_option_send_invitations;
      TextView tvOptionSendInvitations = rootView.findViewById(id);
      if (tvOptionSendInvitations == null) {
        break missingId;
      }

      id = R.id.v_option_request_rsvp_separator;
      View vOptionRequestRsvpSeparator = rootView.findViewById(id);
      if (vOptionRequestRsvpSeparator == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup; the cast throws ClassCastException if the
      // root is another type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new RequestRsvpOptionsBinding((ConstraintLayout) rootView, tvOptionRequestRsvp,
          tvOptionSendInvitations, vOptionRequestRsvpSeparator, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
