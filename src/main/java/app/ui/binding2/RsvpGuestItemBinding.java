/*
 * Binds a ConstraintLayout row to its bottom separator, check view, and email and name text views.
 * inflate builds the row from view_holder_rsvp_guest and passes it to bind, which looks up four
 * ids in order and throws naming the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.wellavik.planner.ui.views.check.CheckView;

import br.com.casamentos.launcher.R;

public final class RsvpGuestItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final CheckView ivCheck;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView tvName;

  public RsvpGuestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparator, @NonNull CheckView ivCheck, @NonNull TextView tvEmail,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.ivCheck = ivCheck;
    this.email = tvEmail;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RsvpGuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never adds the row; it is added below only when
    // attachToParent is true. The parent is still passed so the row gets layout params suited to
    // that parent.
    View root = inflater.inflate(R.layout.view_holder_rsvp_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RsvpGuestItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps out with id set to that view's id; for example, a missing
    // iv_check is named and tv_email and tv_name are never looked up.
    missingId: {
      id = R.id.bottom_separator;
      View bottomSeparator = rootView.findViewById(id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.iv_check;
      CheckView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new RsvpGuestItemBinding((ConstraintLayout) rootView, bottomSeparator, ivCheck,
          tvEmail, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
