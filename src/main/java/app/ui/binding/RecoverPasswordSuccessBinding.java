/*
 * Binds the screen shown after a password-recovery request. bind requires a back button and a
 * content LinearLayout under the root, checked in that order. It throws NullPointerException
 * naming whichever is missing first, then casts the root to RelativeLayout. The button and root
 * are kept as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import br.com.casamentos.launcher.R;

public final class RecoverPasswordSuccessBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRecoverPasswordBack;

  public RecoverPasswordSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRecoverPasswordBack,
      @NonNull LinearLayout viewContentRecoverPasswordSuccess, @NonNull RelativeLayout rootView1) {
    this.rootView = rootView;
    this.btnRecoverPasswordBack = btnRecoverPasswordBack;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoverPasswordSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if the button is present but the content layout is not, id is
    // R.id.viewContentRecoverPasswordSuccess when the block is left.
    missingId: {
      id = R.id.btnRecoverPasswordBack;
      AppCompatButton btnRecoverPasswordBack = rootView.findViewById(id);
      if (btnRecoverPasswordBack == null) {
        break missingId;
      }

      id = R.id.viewContentRecoverPasswordSuccess;
      LinearLayout viewContentRecoverPasswordSuccess = rootView.findViewById(id);
      if (viewContentRecoverPasswordSuccess == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, and only after
      // both lookups succeed.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new RecoverPasswordSuccessBinding((RelativeLayout) rootView,
          btnRecoverPasswordBack, viewContentRecoverPasswordSuccess, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
