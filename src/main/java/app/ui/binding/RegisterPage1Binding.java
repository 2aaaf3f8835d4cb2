/*
 * Binds the first registration page. RegisterFormBinding.bind calls bind with the page's container
 * view. bind requires the container to be a FrameLayout and checks thirteen child ids under it in
 * a fixed order. One of these is a header view that is passed to HeaderBinding.bind before the
 * remaining checks run. On success, every found view and the header binding go to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import br.com.casamentos.launcher.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RegisterPage1Binding {
  public RegisterPage1Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootView1, @NonNull LinearLayout contentViewPage1,
      @NonNull TextInputEditText etRegisterFormEmail,
      @NonNull TextInputEditText etRegisterFormName,
      @NonNull TextInputEditText etRegisterFormPassword,
      @NonNull TextInputEditText etRegisterFormRole, @NonNull ImageView ivEye,
      @NonNull HeaderBinding includeHeaderRegisterPage1,
      @NonNull RelativeLayout rlRegisterFormPassword, @NonNull ScrollView scrollViewPage1,
      @NonNull TextInputLayout tilRegisterFormEmail,
      @NonNull TextInputLayout tilRegisterFormName,
      @NonNull TextInputLayout tilRegisterFormPassword,
      @NonNull TextInputLayout tilRegisterFormRole) {
  }

  /**
   * Ids are searched within the container passed in, not the whole form. So a same-named id
   * outside the container does not count.
   */
  @NonNull
  public static RegisterPage1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with every view present except tilRegisterFormRole, twelve checks pass and id ends
    // as R.id.tilRegisterFormRole, which the message then names.
    missingId: {
      // Casting before any lookup means a container that is not a FrameLayout fails with
      // ClassCastException at once. This differs from the form-level bindings, which cast last.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.contentViewPage1;
      LinearLayout contentViewPage1 = rootView.findViewById(id);
      if (contentViewPage1 == null) {
        break missingId;
      }

      id = R.id.etRegisterFormEmail;
      TextInputEditText etRegisterFormEmail = rootView.findViewById(id);
      if (etRegisterFormEmail == null) {
        break missingId;
      }

      id = R.id.etRegisterFormName;
      TextInputEditText etRegisterFormName = rootView.findViewById(id);
      if (etRegisterFormName == null) {
        break missingId;
      }

      id = R.id.etRegisterFormPassword;
      TextInputEditText etRegisterFormPassword = rootView.findViewById(id);
      if (etRegisterFormPassword == null) {
        break missingId;
      }

      id = R.id.etRegisterFormRole;
      TextInputEditText etRegisterFormRole = rootView.findViewById(id);
      if (etRegisterFormRole == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.llRegisterHeaderPage1;
      // Typed as plain View because its concrete class is left to HeaderBinding.bind.
      View llRegisterHeaderPage1 = rootView.findViewById(id);
      if (llRegisterHeaderPage1 == null) {
        break missingId;
      }
      // Any exception thrown inside HeaderBinding.bind propagates straight out of this method. In
      // that case the six lookups after it never run.
      HeaderBinding binding_includeHeaderRegisterPage1 = HeaderBinding.bind(llRegisterHeaderPage1);

      id = R.id.rlRegisterFormPassword;
      RelativeLayout rlRegisterFormPassword = rootView.findViewById(id);
      if (rlRegisterFormPassword == null) {
        break missingId;
      }

      id = R.id.scrollViewPage1;
      ScrollView scrollViewPage1 = rootView.findViewById(id);
      if (scrollViewPage1 == null) {
        break missingId;
      }

      id = R.id.tilRegisterFormEmail;
      TextInputLayout tilRegisterFormEmail = rootView.findViewById(id);
      if (tilRegisterFormEmail == null) {
        break missingId;
      }

      id = R.id.tilRegisterFormName;
      TextInputLayout tilRegisterFormName = rootView.findViewById(id);
      if (tilRegisterFormName == null) {
        break missingId;
      }

      id = R.id.tilRegisterFormPassword;
      TextInputLayout tilRegisterFormPassword = rootView.findViewById(id);
      if (tilRegisterFormPassword == null) {
        break missingId;
      }

      id = R.id.tilRegisterFormRole;
      TextInputLayout tilRegisterFormRole = rootView.findViewById(id);
      if (tilRegisterFormRole == null) {
        break missingId;
      }

      // The first two arguments are the same object. Many later parameters share a type, so this
      // order must track the constructor's exactly.
      return new RegisterPage1Binding((FrameLayout) rootView, rootView1, contentViewPage1,
          etRegisterFormEmail, etRegisterFormName, etRegisterFormPassword, etRegisterFormRole,
          ivEye, binding_includeHeaderRegisterPage1, rlRegisterFormPassword, scrollViewPage1,
          tilRegisterFormEmail, tilRegisterFormName, tilRegisterFormPassword, tilRegisterFormRole);
    }
    // Resources come from rootView, which is the same object as the cast copy, so either would
    // give the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
