/*
 * Wraps an inflated login layout so callers can reach its views without repeated lookups. The
 * static bind searches a given root for twelve required child ids in a fixed order and throws on
 * the first one it cannot find. When all are present it casts the root to RelativeLayout and hands
 * everything to the constructor. The constructor keeps the root and six of the views as public
 * final fields, and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import br.com.casamentos.launcher.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {
  /**
   * The very view passed to bind, so getRoot and every lookup made in bind refer to one tree.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginFormFacebook;

  @NonNull
  public final AppCompatButton btnLoginFormGoogle;

  @NonNull
  public final AppCompatButton btnLoginFormLogin;

  @NonNull
  public final ImageView closeLoginForm;

  @NonNull
  public final TextView tvLoginFormRegister;

  @NonNull
  public final TextView tvRecoverPassword;

  public LoginFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLoginFormFacebook, @NonNull AppCompatButton btnLoginFormGoogle,
      @NonNull AppCompatButton btnLoginFormLogin, @NonNull ImageView closeLoginForm,
      @NonNull TextInputEditText etLoginFormEmail, @NonNull TextInputEditText etLoginFormPassword,
      @NonNull TextInputLayout tilLoginFormEmail, @NonNull TextInputLayout tilLoginFormPassword,
      @NonNull TextView tvLoginFormRegister, @NonNull TextView tvRecoverPassword,
      @NonNull LinearLayout viewContentLoginForm, @NonNull ScrollView viewContentLoginFormBg,
      @NonNull RelativeLayout rootView1) {
    this.rootView = rootView;
    this.btnLoginFormFacebook = btnLoginFormFacebook;
    this.btnLoginFormGoogle = btnLoginFormGoogle;
    this.btnLoginFormLogin = btnLoginFormLogin;
    this.closeLoginForm = closeLoginForm;
    this.tvLoginFormRegister = tvLoginFormRegister;
    this.tvRecoverPassword = tvRecoverPassword;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its descendants and returns null, rather than throwing,
   * when an id is absent. Each null jumps straight to the shared throw after the block.
   */
  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if the email field is found but etLoginFormPassword is not, id still holds
    // R.id.etLoginFormPassword at the break. The message names that entry, and the six lookups
    // after it never run.
    missingId: {
      id = R.id.btnLoginFormFacebook;
      AppCompatButton btnLoginFormFacebook = rootView.findViewById(id);
      if (btnLoginFormFacebook == null) {
        break missingId;
      }

      id = R.id.btnLoginFormGoogle;
      AppCompatButton btnLoginFormGoogle = rootView.findViewById(id);
      if (btnLoginFormGoogle == null) {
        break missingId;
      }

      id = R.id.btnLoginFormLogin;
      AppCompatButton btnLoginFormLogin = rootView.findViewById(id);
      if (btnLoginFormLogin == null) {
        break missingId;
      }

      id = R.id.closeLoginForm;
      ImageView closeLoginForm = rootView.findViewById(id);
      if (closeLoginForm == null) {
        break missingId;
      }

      id = R.id.etLoginFormEmail;
      TextInputEditText etLoginFormEmail = rootView.findViewById(id);
      if (etLoginFormEmail == null) {
        break missingId;
      }

      id = R.id.etLoginFormPassword;
      TextInputEditText etLoginFormPassword = rootView.findViewById(id);
      if (etLoginFormPassword == null) {
        break missingId;
      }

      id = R.id.tilLoginFormEmail;
      TextInputLayout tilLoginFormEmail = rootView.findViewById(id);
      if (tilLoginFormEmail == null) {
        break missingId;
      }

      id = R.id.tilLoginFormPassword;
      TextInputLayout tilLoginFormPassword = rootView.findViewById(id);
      if (tilLoginFormPassword == null) {
        break missingId;
      }

      id = R.id.tvLoginFormRegister;
      TextView tvLoginFormRegister = rootView.findViewById(id);
      if (tvLoginFormRegister == null) {
        break missingId;
      }

      id = R.id.tvRecoverPassword;
      TextView tvRecoverPassword = rootView.findViewById(id);
      if (tvRecoverPassword == null) {
        break missingId;
      }

      id = R.id.viewContentLoginForm;
      LinearLayout viewContentLoginForm = rootView.findViewById(id);
      if (viewContentLoginForm == null) {
        break missingId;
      }

      id = R.id.viewContentLoginFormBg;
      ScrollView viewContentLoginFormBg = rootView.findViewById(id);
      if (viewContentLoginFormBg == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. So a root that is not a RelativeLayout
      // raises ClassCastException instead of the missing-view error.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // Several arguments share a type, such as the three buttons and the two TextInputEditTexts.
      // Swapping any two of them would still compile, so this order must match the constructor's.
      return new LoginFormBinding((RelativeLayout) rootView, btnLoginFormFacebook,
          btnLoginFormGoogle, btnLoginFormLogin, closeLoginForm, etLoginFormEmail,
          etLoginFormPassword, tilLoginFormEmail, tilLoginFormPassword, tvLoginFormRegister,
          tvRecoverPassword, viewContentLoginForm, viewContentLoginFormBg, rootView1);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that does not match this binding as an unchecked exception, instead of
    // leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
