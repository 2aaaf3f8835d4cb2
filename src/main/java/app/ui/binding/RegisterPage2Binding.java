/*
 * Binds the second registration page. RegisterFormBinding.bind calls bind on the page's container.
 * The container must be a FrameLayout, and eighteen child ids are checked under it in a fixed
 * order. NullPointerException names the first id found absent. One found view is a header, handed
 * to HeaderBinding.bind partway through the checks. On success, the views and that header binding
 * are passed to the constructor in the same order as its parameters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import br.com.casamentos.launcher.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RegisterPage2Binding {
  public RegisterPage2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootView1, @NonNull LinearLayout contentViewPage2,
      @NonNull TextInputEditText etRegisterFormCountry,
      @NonNull TextInputEditText etRegisterFormDate,
      @NonNull TextInputEditText etRegisterFormTown, @NonNull ImageView ivLegalConditions,
      @NonNull ImageView ivNewsLetterCheck, @NonNull LinearLayout llLegalConditions,
      @NonNull LinearLayout llNewsLetterCheck,
      @NonNull HeaderBinding includeHeaderRegisterPage2,
      @NonNull RelativeLayout rlLegalConditions, @NonNull RelativeLayout rlNewsLetterCheck,
      @NonNull ScrollView scrollViewPage2, @NonNull TextInputLayout tilRegisterFormCountry,
      @NonNull TextInputLayout tilRegisterFormDate,
      @NonNull TextInputLayout tilRegisterFormTown, @NonNull TextView tvLegalConditions,
      @NonNull TextView tvNewsLetterCheck, @NonNull TextView tvUSALegalConditions) {
  }

  /**
   * Ids are resolved inside the page container passed in. A view with a matching id that sits
   * outside that container does not satisfy a check.
   */
  @NonNull
  public static RegisterPage2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if only tvUSALegalConditions is absent, all seventeen earlier checks pass and id
    // ends as R.id.tvUSALegalConditions. So the message names the last entry in the order.
    missingId: {
      // The cast happens before any lookup, so a container of the wrong type throws
      // ClassCastException without any id being checked.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.contentViewPage2;
      LinearLayout contentViewPage2 = rootView.findViewById(id);
      if (contentViewPage2 == null) {
        break missingId;
      }

      id = R.id.etRegisterFormCountry;
      TextInputEditText etRegisterFormCountry = rootView.findViewById(id);
      if (etRegisterFormCountry == null) {
        break missingId;
      }

      id = R.id.etRegisterFormDate;
      TextInputEditText etRegisterFormDate = rootView.findViewById(id);
      if (etRegisterFormDate == null) {
        break missingId;
      }

      id = R.id.etRegisterFormTown;
      TextInputEditText etRegisterFormTown = rootView.findViewById(id);
      if (etRegisterFormTown == null) {
        break missingId;
      }

      id = R.id.ivLegalConditions;
      ImageView ivLegalConditions = rootView.findViewById(id);
      if (ivLegalConditions == null) {
        break missingId;
      }

      id = R.id.ivNewsLetterCheck;
      ImageView ivNewsLetterCheck = rootView.findViewById(id);
      if (ivNewsLetterCheck == null) {
        break missingId;
      }

      id = R.id.llLegalConditions;
      LinearLayout llLegalConditions = rootView.findViewById(id);
      if (llLegalConditions == null) {
        break missingId;
      }

      id = R.id.llNewsLetterCheck;
      LinearLayout llNewsLetterCheck = rootView.findViewById(id);
      if (llNewsLetterCheck == null) {
        break missingId;
      }

      id = R.id.llRegisterHeaderPage2;
      // Kept as plain View, because HeaderBinding.bind decides how to treat it.
      View llRegisterHeaderPage2 = rootView.findViewById(id);
      if (llRegisterHeaderPage2 == null) {
        break missingId;
      }
      // An exception from HeaderBinding.bind leaves this method at once. The nine lookups after
      // the header are then never attempted.
      HeaderBinding binding_includeHeaderRegisterPage2 = HeaderBinding.bind(llRegisterHeaderPage2);

      // Lookups resume only after the header binding has returned normally.
      id = R.id.rlLegalConditions;
      RelativeLayout rlLegalConditions = rootView.findViewById(id);
      if (rlLegalConditions == null) {
        break missingId;
      }

      id = R.id.rlNewsLetterCheck;
      RelativeLayout rlNewsLetterCheck = rootView.findViewById(id);
      if (rlNewsLetterCheck == null) {
        break missingId;
      }

      id = R.id.scrollViewPage2;
      ScrollView scrollViewPage2 = rootView.findViewById(id);
      if (scrollViewPage2 == null) {
        break missingId;
      }

      id = R.id.tilRegisterFormCountry;
      TextInputLayout tilRegisterFormCountry = rootView.findViewById(id);
      if (tilRegisterFormCountry == null) {
        break missingId;
      }

      id = R.id.tilRegisterFormDate;
      TextInputLayout tilRegisterFormDate = rootView.findViewById(id);
      if (tilRegisterFormDate == null) {
        break missingId;
      }

      id = R.id.tilRegisterFormTown;
      TextInputLayout tilRegisterFormTown = rootView.findViewById(id);
      if (tilRegisterFormTown == null) {
        break missingId;
      }

      id = R.id.tvLegalConditions;
      TextView tvLegalConditions = rootView.findViewById(id);
      if (tvLegalConditions == null) {
        break missingId;
      }

      id = R.id.tvNewsLetterCheck;
      TextView tvNewsLetterCheck = rootView.findViewById(id);
      if (tvNewsLetterCheck == null) {
        break missingId;
      }

      id = R.id.tvUSALegalConditions;
      TextView tvUSALegalConditions = rootView.findViewById(id);
      if (tvUSALegalConditions == null) {
        break missingId;
      }

      // Two ImageViews, three LinearLayouts, two RelativeLayouts, and three each of
      // TextInputEditText, TextInputLayout and TextView share types here. Swapping any pair of the
      // same type would compile, so keep this order aligned with the constructor.
      return new RegisterPage2Binding((FrameLayout) rootView, rootView1, contentViewPage2,
          etRegisterFormCountry, etRegisterFormDate, etRegisterFormTown, ivLegalConditions,
          ivNewsLetterCheck, llLegalConditions, llNewsLetterCheck,
          binding_includeHeaderRegisterPage2, rlLegalConditions, rlNewsLetterCheck,
          scrollViewPage2, tilRegisterFormCountry, tilRegisterFormDate, tilRegisterFormTown,
          tvLegalConditions, tvNewsLetterCheck, tvUSALegalConditions);
    }
    // Only reached by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
