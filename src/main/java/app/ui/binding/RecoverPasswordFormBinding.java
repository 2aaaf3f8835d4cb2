/*
 * Binds the password-recovery form layout. bind checks six required ids under the root in a fixed
 * order and throws NullPointerException naming the first one that is absent. If all are present,
 * it casts the root to RelativeLayout and builds the binding. Callers then get the root, the
 * recover button and the cancel text as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import br.com.casamentos.launcher.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RecoverPasswordFormBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRecoverPassword;

  @NonNull
  public final TextView tvCancelRecoverPassword;

  public RecoverPasswordFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRecoverPassword,
      @NonNull TextInputEditText etRecoverPasswordEmail,
      @NonNull TextInputLayout tilRecoverPasswordEmail,
      @NonNull TextView tvCancelRecoverPassword, @NonNull TextView tvRecoverPasswordTitle,
      @NonNull LinearLayout viewContentRecoverPasswordForm, @NonNull RelativeLayout rootView1) {
    this.rootView = rootView;
    this.btnRecoverPassword = btnRecoverPassword;
    this.tvCancelRecoverPassword = tvCancelRecoverPassword;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Every id is searched only within rootView's own subtree, so views elsewhere on screen cannot
   * satisfy these checks.
   */
  @NonNull
  public static RecoverPasswordFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if only tvRecoverPasswordTitle is missing, the four earlier lookups succeed and id
    // ends as R.id.tvRecoverPasswordTitle. viewContentRecoverPasswordForm is then never looked up.
    missingId: {
      id = R.id.btnRecoverPassword;
      AppCompatButton btnRecoverPassword = rootView.findViewById(id);
      if (btnRecoverPassword == null) {
        break missingId;
      }

      id = R.id.etRecoverPasswordEmail;
      TextInputEditText etRecoverPasswordEmail = rootView.findViewById(id);
      if (etRecoverPasswordEmail == null) {
        break missingId;
      }

      id = R.id.tilRecoverPasswordEmail;
      TextInputLayout tilRecoverPasswordEmail = rootView.findViewById(id);
      if (tilRecoverPasswordEmail == null) {
        break missingId;
      }

      id = R.id.tvCancelRecoverPassword;
      TextView tvCancelRecoverPassword = rootView.findViewById(id);
      if (tvCancelRecoverPassword == null) {
        break missingId;
      }

      id = R.id.tvRecoverPasswordTitle;
      TextView tvRecoverPasswordTitle = rootView.findViewById(id);
      if (tvRecoverPasswordTitle == null) {
        break missingId;
      }

      id = R.id.viewContentRecoverPasswordForm;
      LinearLayout viewContentRecoverPasswordForm = rootView.findViewById(id);
      if (viewContentRecoverPasswordForm == null) {
        break missingId;
      }

      // The cast comes after all six checks, so a root of the wrong type shows up as
      // ClassCastException only when every view exists.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // Argument order must follow the constructor's parameter list. Several parameters are
      // TextViews, so a swap would still compile.
      return new RecoverPasswordFormBinding((RelativeLayout) rootView, btnRecoverPassword,
          etRecoverPasswordEmail, tilRecoverPasswordEmail, tvCancelRecoverPassword,
          tvRecoverPasswordTitle, viewContentRecoverPasswordForm, rootView1);
    }
    // getResourceName gives the full resource name for the id, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
