/*
 * Binds a header layout made of an image and a text under a LinearLayout root. bind finds
 * ivSuggestHeader, then tvSuggestHeader, and throws for the first one missing, so when both are
 * absent the message names only the image.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import br.com.casamentos.launcher.R;

public final class SuggestHeaderBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView ivSuggestHeader;

  public final TextView tvSuggestHeader;

  public SuggestHeaderBinding(LinearLayout rootView,
      AppCompatImageView ivSuggestHeader, TextView tvSuggestHeader) {
    this.rootView = rootView;
    this.ivSuggestHeader = ivSuggestHeader;
    this.tvSuggestHeader = tvSuggestHeader;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SuggestHeaderBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.ivSuggestHeader;
      AppCompatImageView ivSuggestHeader = rootView.findViewById(id);
      if (ivSuggestHeader == null) {
        break missingId;
      }

      // Runs only after the image lookup succeeded, so id is overwritten here and an error at this
      // point names the text view.
      id = R.id.tvSuggestHeader;
      TextView tvSuggestHeader = rootView.findViewById(id);
      if (tvSuggestHeader == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout, or this cast throws a
      // ClassCastException that is not caught here.
      return new SuggestHeaderBinding((LinearLayout) rootView, ivSuggestHeader, tvSuggestHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
