/*
 * Binds the onboarding screen, which holds a video player view, a background image, a paged slider
 * with its indicator, three main-form buttons, a loading view and four included form sections.
 * inflate builds the tree from the layout and passes it to bind. bind walks nineteen ids in a
 * fixed order and binds each included section through its own binding class as soon as that
 * section's root is found. An absent id stops the walk and is reported by its resource name, while
 * a nested bind can instead throw from inside its own class. rootView and rootLayout share one
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import br.com.casamentos.launcher.R;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rd.PageIndicatorView;

import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public final class OnboardingBinding {
  /**
   * Outermost view of the layout, also stored as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout darkView;

  @NonNull
  public final LinearLayout llInnerContainerButtons;

  @NonNull
  public final CorporateLoadingView loading;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvMainFormBottom;

  @NonNull
  public final TextView tvMainFormLogin;

  @NonNull
  public final ImageView onBoardingBackgroundImage;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Nested binding created from the include whose root has id includeViewLoginForm; its own fields
   * reach the views inside that section.
   */
  @NonNull
  public final LoginFormBinding includeViewLoginForm;

  @NonNull
  public final RecoverPasswordFormBinding includeViewRecoverPasswordForm;

  @NonNull
  public final RecoverPasswordSuccessBinding includeViewRecoverPasswordSuccess;

  @NonNull
  public final RegisterFormBinding includeViewRegisterForm;

  @NonNull
  public final AppCompatButton btnMainFormFacebook;

  @NonNull
  public final AppCompatButton btnMainFormGoogle;

  @NonNull
  public final AppCompatButton btnMainFormRegister;

  /**
   * Arguments are matched by position, so any change to this list has to be mirrored in the call
   * at the end of bind. The list runs in alphabetical order of parameter name, which is also
   * bind's lookup order.
   */
  public OnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnMainFormFacebook, @NonNull AppCompatButton btnMainFormGoogle,
      @NonNull AppCompatButton btnMainFormRegister, @NonNull RelativeLayout containerButtons,
      @NonNull FrameLayout darkView, @NonNull LoginFormBinding includeViewLoginForm,
      @NonNull RecoverPasswordFormBinding includeViewRecoverPasswordForm,
      @NonNull RecoverPasswordSuccessBinding includeViewRecoverPasswordSuccess,
      @NonNull RegisterFormBinding includeViewRegisterForm, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llInnerContainerButtons, @NonNull CorporateLoadingView loading,
      @NonNull ImageView onBoardingBackgroundImage, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull RelativeLayout pagerContainer, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvMainFormBottom,
      @NonNull TextView tvMainFormLogin, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnMainFormFacebook = btnMainFormFacebook;
    this.btnMainFormGoogle = btnMainFormGoogle;
    this.btnMainFormRegister = btnMainFormRegister;
    this.darkView = darkView;
    this.includeViewLoginForm = includeViewLoginForm;
    this.includeViewRecoverPasswordForm = includeViewRecoverPasswordForm;
    this.includeViewRecoverPasswordSuccess = includeViewRecoverPasswordSuccess;
    this.includeViewRegisterForm = includeViewRegisterForm;
    this.llInnerContainerButtons = llInnerContainerButtons;
    this.loading = loading;
    this.onBoardingBackgroundImage = onBoardingBackgroundImage;
    this.playerView = playerView;
    this.rootLayout = rootLayout;
    this.tvMainFormBottom = tvMainFormBottom;
    this.tvMainFormLogin = tvMainFormLogin;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can supply layout params; the view is attached only through the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnMainFormFacebook;
      AppCompatButton btnMainFormFacebook = rootView.findViewById(id);
      if (btnMainFormFacebook == null) {
        break missingId;
      }

      id = R.id.btnMainFormGoogle;
      AppCompatButton btnMainFormGoogle = rootView.findViewById(id);
      if (btnMainFormGoogle == null) {
        break missingId;
      }

      id = R.id.btnMainFormRegister;
      AppCompatButton btnMainFormRegister = rootView.findViewById(id);
      if (btnMainFormRegister == null) {
        break missingId;
      }

      id = R.id.containerButtons;
      RelativeLayout containerButtons = rootView.findViewById(id);
      if (containerButtons == null) {
        break missingId;
      }

      id = R.id.darkView;
      FrameLayout darkView = rootView.findViewById(id);
      if (darkView == null) {
        break missingId;
      }

      // Only the include's root is checked here; the views inside it are resolved by
      // LoginFormBinding.bind on the next statement.
      id = R.id.includeViewLoginForm;
      View includeViewLoginForm = rootView.findViewById(id);
      if (includeViewLoginForm == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught by the labeled block, so they leave this
      // method directly and skip the message built at its end.
      LoginFormBinding binding_includeViewLoginForm = LoginFormBinding.bind(includeViewLoginForm);

      id = R.id.includeViewRecoverPasswordForm;
      View includeViewRecoverPasswordForm = rootView.findViewById(id);
      if (includeViewRecoverPasswordForm == null) {
        break missingId;
      }
      // The form sections are bound one after another, so a failure inside the recover-password
      // section is reached only after the login section has bound.
      RecoverPasswordFormBinding binding_includeViewRecoverPasswordForm = RecoverPasswordFormBinding.bind(includeViewRecoverPasswordForm);

      id = R.id.includeViewRecoverPasswordSuccess;
      View includeViewRecoverPasswordSuccess = rootView.findViewById(id);
      if (includeViewRecoverPasswordSuccess == null) {
        break missingId;
      }
      RecoverPasswordSuccessBinding binding_includeViewRecoverPasswordSuccess = RecoverPasswordSuccessBinding.bind(includeViewRecoverPasswordSuccess);

      id = R.id.includeViewRegisterForm;
      View includeViewRegisterForm = rootView.findViewById(id);
      if (includeViewRegisterForm == null) {
        break missingId;
      }
      RegisterFormBinding binding_includeViewRegisterForm = RegisterFormBinding.bind(includeViewRegisterForm);

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llInnerContainerButtons;
      LinearLayout llInnerContainerButtons = rootView.findViewById(id);
      if (llInnerContainerButtons == null) {
        break missingId;
      }

      id = R.id.loading;
      CorporateLoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.onBoardingBackgroundImage;
      ImageView onBoardingBackgroundImage = rootView.findViewById(id);
      if (onBoardingBackgroundImage == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.pagerContainer;
      RelativeLayout pagerContainer = rootView.findViewById(id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast without a lookup after sixteen checks, so a root other than a
      // RelativeLayout throws ClassCastException here instead of the missing-view message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvMainFormBottom;
      TextView tvMainFormBottom = rootView.findViewById(id);
      if (tvMainFormBottom == null) {
        break missingId;
      }

      id = R.id.tvMainFormLogin;
      TextView tvMainFormLogin = rootView.findViewById(id);
      if (tvMainFormLogin == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all nineteen ids were found and all four
      // nested binds returned.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast root is passed twice, so rootView and rootLayout hold the same object.
      return new OnboardingBinding(rootLayout, btnMainFormFacebook, btnMainFormGoogle,
          btnMainFormRegister, containerButtons, darkView, binding_includeViewLoginForm,
          binding_includeViewRecoverPasswordForm, binding_includeViewRecoverPasswordSuccess,
          binding_includeViewRegisterForm, ivLogo, llInnerContainerButtons, loading,
          onBoardingBackgroundImage, pageIndicatorView, pagerContainer, playerView, rootLayout,
          tvMainFormBottom, tvMainFormLogin, viewPager);
    }
    // For example, with only darkView absent, the three buttons and containerButtons pass, id is
    // left at R.id.darkView, and the message ends with ":id/darkView"; at that point no nested
    // bind has run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
