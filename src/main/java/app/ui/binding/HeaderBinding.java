/*
 * Checks that a header layout's root is a LinearLayout holding a title TextView and a subtitle
 * TextView, and throws naming the first one that is missing. It offers bind only, with no inflate,
 * so the caller supplies an already built view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import br.com.casamentos.launcher.R;

public final class HeaderBinding {

  public HeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvHeaderSubtitle, @NonNull TextView tvHeaderTitle) {
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before either id is checked.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvHeaderSubtitle;
      TextView tvHeaderSubtitle = rootView.findViewById(id);
      if (tvHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new HeaderBinding(rootLayout, rootLayout, tvHeaderSubtitle, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
