/*
 * Binds a layout whose FrameLayout root holds one AppCompatButton, giving callers typed access to
 * both; bind throws NullPointerException naming btnSuggestButton when that button is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import br.com.casamentos.launcher.R;

public final class SuggestButtonBinding {
  public final FrameLayout rootView;

  public final AppCompatButton btnSuggestButton;

  public SuggestButtonBinding(FrameLayout rootView,
      AppCompatButton btnSuggestButton) {
    this.rootView = rootView;
    this.btnSuggestButton = btnSuggestButton;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static SuggestButtonBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.btnSuggestButton;
      AppCompatButton btnSuggestButton = rootView.findViewById(id);
      if (btnSuggestButton == null) {
        break missingId;
      }

      // With a single required child, reaching this line means the button was found, but the cast
      // still requires a FrameLayout root or a ClassCastException escapes.
      return new SuggestButtonBinding((FrameLayout) rootView, btnSuggestButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
