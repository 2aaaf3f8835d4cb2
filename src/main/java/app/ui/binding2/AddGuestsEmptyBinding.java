/*
 * Wraps a ConstraintLayout root with typed references to its children, which bind finds by id.
 * bind needs all four ids to resolve, keeps three references, and otherwise throws, naming the
 * first id it could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import br.com.casamentos.launcher.R;

public final class AddGuestsEmptyBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addGuestsButton;

  @NonNull
  public final TextView emptyMessage;

  public AddGuestsEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull MaterialButton mbAddGuests, @NonNull TextView tvEmptyMessage,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.addGuestsButton = mbAddGuests;
    this.emptyMessage = tvEmptyMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGuestsEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block with id still holding the view just sought, so the message
    // below names that view. For example, if tv_empty_message is absent, the guideline and button
    // found before it are dropped and that id's resource name is reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mb_add_guests;
      MaterialButton mbAddGuests = rootView.findViewById(id);
      if (mbAddGuests == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = rootView.findViewById(id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other type fails with
      // ClassCastException rather than with the missing-view error.
      return new AddGuestsEmptyBinding((ConstraintLayout) rootView, guideline, mbAddGuests,
          tvEmptyMessage, tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
