/*
 * Binds a form label row, a LinearLayout root holding an emoji-capable text view and a separator
 * view. inflate creates the row and passes it to bind. bind looks up the text first and then the
 * separator, and reports the first one missing by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class FormLabelBinding {
  @NonNull
  public final EmojiAppCompatTextView tvValue;

  @NonNull
  public final View vSeparator;

  public FormLabelBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiAppCompatTextView tvValue, @NonNull View vSeparator) {
    this.tvValue = tvValue;
    this.vSeparator = vSeparator;
  }

  @NonNull
  public static FormLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the row itself. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.view_form_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      // The text view is checked first, so if both children are missing the error names tvValue.
      id = ViewIds.tvValue;
      EmojiAppCompatTextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = ViewIds.vSeparator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new FormLabelBinding((LinearLayout) rootView, tvValue, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
