/*
 * Binds a ConstraintLayout row to its confirm and reject icons and its email and name text views.
 * inflate creates the row from view_holder_pending_form_item and hands it to bind, which looks up
 * four ids in order and throws naming the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.casamentos.launcher.R;

public final class PendingFormItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView confirmIcon;

  @NonNull
  public final ImageView rejectIcon;

  @NonNull
  public final TextView tvGuestEmail;

  @NonNull
  public final TextView tvGuestName;

  public PendingFormItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivReject, @NonNull TextView tvGuestEmail, @NonNull TextView tvGuestName) {
    this.rootView = rootView;
    this.confirmIcon = ivConfirm;
    this.rejectIcon = ivReject;
    this.tvGuestEmail = tvGuestEmail;
    this.tvGuestName = tvGuestName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the row
    // without adding it. The row is added only when attachToParent is true, so callers that attach
    // rows themselves pass false.
    View root = inflater.inflate(R.layout.view_holder_pending_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated row whether or not it was attached, so the returned binding always
    // wraps the row, not the parent.
    return bind(root);
  }

  @NonNull
  public static PendingFormItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that view's id; for example, a missing
    // tv_guest_email is reported and tv_guest_name is not checked.
    missingId: {
      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView ivReject = rootView.findViewById(id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.tv_guest_email;
      TextView tvGuestEmail = rootView.findViewById(id);
      if (tvGuestEmail == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = rootView.findViewById(id);
      if (tvGuestName == null) {
        break missingId;
      }

      return new PendingFormItemBinding((ConstraintLayout) rootView, ivConfirm, ivReject,
          tvGuestEmail, tvGuestName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
