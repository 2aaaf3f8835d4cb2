/*
 * Binds the registration form, whose two page containers hold sub-layouts with bindings of their
 * own. bind finds each container by id under the form root and passes it to that page's bind. So
 * each page's inner ids are searched only inside its own container. Any failure in a page binding
 * propagates out unchanged. The form keeps its root and the next-or-register button as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.casamentos.launcher.R;

public final class RegisterFormBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRegisterFormNextOrRegister;

  public RegisterFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRegisterFormNextOrRegister,
      @NonNull RegisterPage1Binding includeContainerRegisterPage1,
      @NonNull RegisterPage2Binding includeContainerRegisterPage2,
      @NonNull ConstraintLayout viewRegisterContent, @NonNull RelativeLayout rootView1) {
    this.rootView = rootView;
    this.btnRegisterFormNextOrRegister = btnRegisterFormNextOrRegister;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnRegisterFormNextOrRegister;
      AppCompatButton btnRegisterFormNextOrRegister = rootView.findViewById(id);
      if (btnRegisterFormNextOrRegister == null) {
        break missingId;
      }

      id = R.id.includeContainerRegisterPage1;
      // Typed as plain View, since RegisterPage1Binding.bind performs the cast it needs.
      View includeContainerRegisterPage1 = rootView.findViewById(id);
      if (includeContainerRegisterPage1 == null) {
        break missingId;
      }
      // If a view inside page 1 is missing, this nested call throws with that inner id, not with a
      // form-level id. Page 2 and viewRegisterContent are then never checked. The nested bind also
      // requires the container to be a FrameLayout.
      RegisterPage1Binding binding_includeContainerRegisterPage1 = RegisterPage1Binding.bind(includeContainerRegisterPage1);

      id = R.id.includeContainerRegisterPage2;
      View includeContainerRegisterPage2 = rootView.findViewById(id);
      if (includeContainerRegisterPage2 == null) {
        break missingId;
      }
      // Runs only after page 1 bound fully. It fails the same way if page 2's container is not a
      // FrameLayout or lacks one of its own views.
      RegisterPage2Binding binding_includeContainerRegisterPage2 = RegisterPage2Binding.bind(includeContainerRegisterPage2);

      id = R.id.viewRegisterContent;
      ConstraintLayout viewRegisterContent = rootView.findViewById(id);
      if (viewRegisterContent == null) {
        break missingId;
      }

      // Cast last, so a wrong root type is reported only when both pages and the content layout
      // are valid.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new RegisterFormBinding((RelativeLayout) rootView, btnRegisterFormNextOrRegister,
          binding_includeContainerRegisterPage1, binding_includeContainerRegisterPage2,
          viewRegisterContent, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
