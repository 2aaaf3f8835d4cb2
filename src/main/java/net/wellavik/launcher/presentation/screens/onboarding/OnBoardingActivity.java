/*
 * Runs the onboarding screen, where the user logs in, registers, recovers a password or continues
 * without an account. onCreate inflates the binding, injects dependencies, builds an
 * OnboardingPresenter and then builds the login-form, register-form and recover-password sub-views
 * and a GDPR layout, which all share that presenter and the measured screen size. The activity
 * implements OnboardingView, so the presenter calls back into it to fade controls, toggle the
 * loading view, relabel the bottom text and show errors. Most click handlers pass through one
 * static flag in LoginFlags. The order of steps in onCreate matters: views are aliased before
 * listeners use them, injection happens before the presenter is built, and the screen is measured
 * before sub-views are built.
 */
package net.wellavik.launcher.presentation.screens.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.casamentos.launcher.R;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.tracking.AnalyticsTracker;
import analytics.DialogHelper;
import app.ui.util.KeyboardUtilsKt;
import app.ui.binding.OnboardingBinding;
import app.styles.login.gdpr.GdprLayout;
import app.styles.login.gdpr.GdprView;
import app.onboarding.di.LoginFlags;
import app.onboarding.di.MainNavigator;
import app.onboarding.di.OnboardingComponent;
import app.onboarding.di.OnboardingController;
import app.onboarding.di.OnboardingPagerAdapter;
import app.onboarding.di.OnboardingPresenter;
import app.onboarding.di.OnboardingView;
import n.a.h.onboarding.login.LoginFormView;
import n.a.h.onboarding.login.LoginView;
import app.onboarding.recoverpassword.RecoverPasswordView;
import app.onboarding.recoverpassword.RecoverPasswordViewImpl;
import app.onboarding.signup.presenter.ProfileView;
import app.onboarding.signup.presenter.RegisterFormPage;
import app.util.url.AppDependencies;
import app.shake.ShakeManager;
import app.share.DisplayUtils;
import app.share.FacebookLoginHelper;

import net.wellavik.launcher.MainApplication;

public class OnBoardingActivity extends AppCompatActivity
		implements
			OnboardingView {

	/**
	 * This class never assigns it, so it is filled by the inject(this) call in onCreate; it is
	 * handed to the presenter and to every sub-view.
	 */
	public AnalyticsTracker analytics;

	public ShakeManager shakeManager;

	public AppDependencies navigator;

	/**
	 * Recover-password sub-view, built once in setupCouplesPresenter and also exposed through
	 * getSignUpHandler.
	 */
	public RecoverPasswordView couplesPresenter;

	/**
	 * Null until onCreate inflates it; almost every view callback dereferences it, so none of them
	 * may run earlier.
	 */
	public OnboardingBinding binding = null;
	/**
	 * These aliases point into the included login and register forms. They are set in bindViews,
	 * which must run before setupListeners and setupPager dereference them.
	 */
	public TextView titleText = null;
	public TextView subtitleText = null;
	public Button primaryButton = null;
	public Button tertiaryButton = null;
	public ImageView logoImage = null;
	public Button sessionButton = null;
	public Button secondaryButton = null;

	/**
	 * Measured in onCreate before setupComponents; the sub-views receive the value when they are
	 * built, so measuring later would hand them zero.
	 */
	public int screenWidth = 0;
	public int screenHeight = 0;

	public OnboardingController presenter;

	public LoginView loginPresenter;

	public ProfileView signupPresenter;

	public GdprView gdprBanner;

	public FacebookLoginHelper dataStore;

	@Override
	public RecoverPasswordView getSignUpHandler() {
		return couplesPresenter;
	}

	@Override
	public SharedPreferences getPreferences() {
		// Looks up the default preferences on each call; registerLaterOnce passes them to
		// presenter.continueOnboarding.
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	public ImageView getBackgroundView() {
		return binding.onBoardingBackgroundImage;
	}

	@Override
	public void showProgress() {
		// Only relabels the bottom text view; showProgressDialog and refreshUI put the other two
		// labels on the same view.
		binding.tvMainFormBottom.setText(R.string.onboarding_btn_back);
	}

	@Override
	public void setButtonsEnabled(boolean enabled) {
		// Fades the pager and the three main-form buttons to fully opaque over 300 ms; the flag
		// only decides whether the bottom text fades in too. setLoginEnabled is the mirror, fading
		// them out over 200 ms.
		binding.viewPager.animate().alpha(1.0f).setDuration(300).start();
		binding.btnMainFormGoogle.animate().alpha(1.0f).setDuration(300).start();
		binding.btnMainFormFacebook.animate().alpha(1.0f).setDuration(300).start();
		binding.btnMainFormRegister.animate().alpha(1.0f).setDuration(300).start();
		if (enabled) binding.tvMainFormBottom.animate().alpha(1.0f).setDuration(300).start();
	}

	@Override
	public FragmentManager getGoogleClient() {
		return getSupportFragmentManager();
	}

	public final OnboardingController createPresenter() {
		// Reads analytics, navigator and dataStore, so it must run after injection; saveDeviceInfo
		// runs once for each presenter built.
		OnboardingController presenter = new OnboardingPresenter(this, analytics, this.navigator,
				this.dataStore);
		presenter.setNavigator(new MainNavigator(this));
		presenter.saveDeviceInfo();
		return presenter;
	}

	@Override
	public LoginView getSessionManager() {
		return loginPresenter;
	}

	public final void setImportantForAutofill() {
		// The autofill call exists only from API 26, so older releases skip it; the flag excludes
		// the whole window content and every descendant.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
		}
	}

	/**
	 * Every *Once handler and the other click handlers share the static
	 * LoginFlags.signInInProgress guard. The first tap sets it and runs, and any later tap is
	 * dropped. This class clears it only in onCreate and onDestroy.
	 */
	public final void openRegisterOnce() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			presenter.startSocialLogin(this);
		}
	}

	public final void setupViews() {
		binding.btnMainFormGoogle.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);

		// Sets the total that the children's layout weights are shared out of, to four.
		binding.llInnerContainerButtons.setWeightSum(4.0f);
	}

	/**
	 * On back requested
	 */
	public final void goBack() {
		// The presenter decides what back means from four flags: whether the register form is
		// editable and valid, whether the login form is visible, and whether the recover form is
		// visible. The sub-views are read here, so this needs setupComponents to have run.
		presenter.onBackPressed(getOnboardingPresenter().getListener().isEditable(),
				getOnboardingPresenter().getListener().isValid(),
				getSessionManager().isLoginFormVisible(), getSignUpHandler().getPresenter().isRecoverFormVisible());
	}

	public final void loginOnce() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			loginPresenter.getPresenter().hidePanel(true);
		}
	}

	public final void couplesOnce() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			couplesPresenter.getPresenter().onSubmit();
		}
	}

	@Override
	public PlayerView getPlayerView() {
		return binding.playerView;
	}

	public void setupGdprBanner() {
		// Uses the presenter's login listener, so the presenter must already exist.
		gdprBanner = new GdprLayout(this);
		gdprBanner.setOnGdprListener(presenter.getLoginListener());
		final RelativeLayout.LayoutParams loadingParams =
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		loadingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Inserts at index childCount - 1, just below the current last child, so that child stays
		// drawn on top. For example, with 5 children the banner goes in at index 4 and the old
		// last child moves to 5. It fills the parent and starts invisible.
		binding.rootLayout.addView((RelativeLayout) gdprBanner,
				binding.rootLayout.getChildCount() - 1, loadingParams);
		((RelativeLayout) gdprBanner).setVisibility(View.INVISIBLE);
	}

	@Override
	public void hideVideo() {
		binding.darkView.animate().alpha(0.0f).setDuration(300).start();
	}

	@Override
	public void hideProgress() {
		binding.loading.setVisibility(View.GONE);
	}

	/**
	 * Skips applying the override configuration on SDK 21 to 25.
	 *
	 * @param overrideConfiguration Configuração
	 */
	@Override
	public void applyOverrideConfiguration(Configuration overrideConfiguration) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
				&& Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) return;
		super.applyOverrideConfiguration(overrideConfiguration);
	}

	@Override
	public void openTerms() {
		// Shows the full loading view; hideProgress hides it again, including from
		// onActivityResult.
		binding.loading.setVisibility(View.VISIBLE);
	}

	@Override
	public int getScreenWidth() {
		return screenWidth;
	}

	@Override
	public void setLoginEnabled(boolean enabled) {
		binding.viewPager.animate().alpha(0.0f).setDuration(200).start();
		binding.btnMainFormGoogle.animate().alpha(0.0f).setDuration(200).start();
		binding.btnMainFormFacebook.animate().alpha(0.0f).setDuration(200).start();
		binding.btnMainFormRegister.animate().alpha(0.0f).setDuration(200).start();
		if (enabled) binding.tvMainFormBottom.animate().alpha(0.0f).setDuration(200).start();
	}

	public final void openLoginOnce() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			presenter.startGoogleSignIn(this);
		}
	}

	@Override
	public void finishScreen() {
		// Only runs the recover-password view's entry animation.
		couplesPresenter.animateIn();
	}

	public final void signUpOnce() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			loginPresenter.getPresenter().submitLogin();
		}
	}

	@Override
	public GdprView getSignUpFlow() {
		return gdprBanner;
	}

	public final void registerLaterOnce() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			presenter.continueOnboarding(getPreferences());
		}
	}

	@Override
	public void resetLoginState() {
		// Calls the platform back behaviour directly, which skips this class's onBackPressed
		// override. That lets the presenter leave the screen without looping through goBack again.
		super.onBackPressed();
	}

	public final void sessionOnce() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			signupPresenter.getListener().openDatePicker();
		}
	}

	/**
	 * @method setupListeners
	 */
	public final void setupListeners() {
		// Main-form and login-form controls that do the same job share a handler. For example,
		// both social buttons lead to openLoginOnce, and both of the other social buttons lead to
		// openRegisterOnce.
		binding.tvMainFormLogin.setOnClickListener(v -> onLoginPressed());
		binding.btnMainFormGoogle.setOnClickListener(v -> openLoginOnce());
		secondaryButton.setOnClickListener(v -> openLoginOnce());
		binding.btnMainFormFacebook.setOnClickListener(v -> openRegisterOnce());
		tertiaryButton.setOnClickListener(v -> openRegisterOnce());
		binding.btnMainFormRegister.setOnClickListener(v -> onSignupWithSocial());
		titleText.setOnClickListener(v -> onSignupWithEmail());
		binding.tvMainFormBottom.setOnClickListener(v -> registerLaterOnce());
		logoImage.setOnClickListener(v -> loginOnce());
		primaryButton.setOnClickListener(v -> signUpOnce());
		sessionButton.setOnClickListener(v -> sessionOnce());
		subtitleText.setOnClickListener(v -> onTermsClicked());
		binding.includeViewRecoverPasswordForm.btnRecoverPassword.setOnClickListener(v -> couplesOnce());
		binding.includeViewRecoverPasswordForm.tvCancelRecoverPassword.setOnClickListener(v -> onCouplesClicked());
		binding.includeViewRecoverPasswordSuccess.btnRecoverPasswordBack.setOnClickListener(v -> onSearchClicked());
	}

	@Override
	public void showLoginCanceled() {
		Toast.makeText(this, getString(R.string.login_error), Toast.LENGTH_LONG).show();
	}

	@Override
	public void showProgressDialog() {
		binding.tvMainFormBottom.setText(R.string.onboarding_btn_register_later);
	}

	@Override
	public void showNoNetwork() {
		DialogHelper.showConnectivityError(this);
	}

	public final void bindViews() {
		// Local alias for the field; the aliases below are taken from the included login and
		// register layouts.
		OnboardingBinding binding = this.binding;
		titleText = binding.includeViewLoginForm.tvLoginFormRegister;
		subtitleText = binding.includeViewLoginForm.tvRecoverPassword;
		primaryButton = binding.includeViewLoginForm.btnLoginFormLogin;
		secondaryButton = binding.includeViewLoginForm.btnLoginFormGoogle;
		tertiaryButton = binding.includeViewLoginForm.btnLoginFormFacebook;
		logoImage = binding.includeViewLoginForm.closeLoginForm;
		sessionButton = binding.includeViewRegisterForm.btnRegisterFormNextOrRegister;
	}

	public final void onCouplesClicked() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			couplesPresenter.show();
		}
	}

	public final void onSearchClicked() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			goBack();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Clears the loading view shown by openTerms before the presenter handles any result,
		// whatever the request code.
		this.hideProgress();
		presenter.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = OnboardingBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		bindViews();
		// Listeners refer to the aliased fields, so bindViews must come first.
		setupListeners();
		setImportantForAutofill();
		// The flag is static, so a value left by an earlier onboarding instance would otherwise
		// block every tap on this one.
		LoginFlags.reset();

		final OnboardingComponent.Builder builder = OnboardingComponent.builder();
		builder.setDependency(MainApplication.getAppContext().getComponent());
		// Fills the injected fields; createPresenter and shakeManager.start below both depend on
		// them.
		builder.build().inject(this);

		// Must come before setupComponents, which passes these sizes to the sub-views.
		screenWidth = DisplayUtils.getScreenWidth(this);
		screenHeight = DisplayUtils.getScreenHeight(this);

		presenter = createPresenter();
		setupComponents();

		// Started here and stopped in onDestroy.
		shakeManager.start(this, getLayoutInflater(), true);
		KeyboardUtilsKt.hideKeyboardWhenTapOutside(this, binding.rootLayout);
	}

	@Override
	public void onDestroy() {
		shakeManager.stop();
		// Clears the shared flag so the next instance starts unblocked. Sub-views are released
		// only if setupComponents got far enough to build them.
		LoginFlags.reset();
		presenter.release();
		if (loginPresenter != null) loginPresenter.dispose();
		if (signupPresenter != null) signupPresenter.dismiss();
		if (couplesPresenter != null) couplesPresenter.onDestroy();
		if (gdprBanner != null) gdprBanner.onDetach();
		super.onDestroy();
	}

	/**
	 * Setup login presenter
	 *
	 * @method setupLoginPresenter
	 */
	public final void setupLoginPresenter() {
		// The null check keeps an existing instance if this is called again.
		if (loginPresenter == null) {
			loginPresenter =
					new LoginFormView(this, presenter, binding.includeViewLoginForm.getRoot(), screenHeight,
							analytics);
		}
	}

	/**
	 * Setup ViewPager
	 *
	 * @method setupPager
	 */
	public final void setupPager() {
		// The dark overlay starts transparent; hideProgressDialog fades it to opaque and hideVideo
		// fades it back.
		binding.darkView.setAlpha(0.0f);
		if (getSupportActionBar() != null) getSupportActionBar().hide();
		binding.viewPager.setAdapter(new OnboardingPagerAdapter(this));
		// A page is transparent at or beyond one page away and otherwise has alpha 1 - |position|.
		// For example, position 0.25 gives 0.75 and -0.6 gives 0.4; the 0 branch gives the same
		// result as the formula.
		binding.viewPager.setPageTransformer(false, (page, position) -> {
			if (position <= -1.0f || position >= 1.0f) {
				page.setAlpha(0.0f);
			} else if (position == 0.0f) {
				page.setAlpha(1.0f);
			} else {
				page.setAlpha(1.0f - Math.abs(position));
			}
		});

		// titleText is passed in, so bindViews must have run.
		presenter.adjustButtonMargins(this, binding.rootLayout, binding.tvMainFormBottom, titleText);
	}

	@Override
	public void refreshUI() {
		binding.tvMainFormBottom.setText(R.string.onboarding_btn_session);
	}

	/**
	 * Setup recover password presenter
	 */
	public final void setupCouplesPresenter() {
		if (couplesPresenter == null) {
			couplesPresenter = new RecoverPasswordViewImpl(this, this.presenter,
					binding.includeViewRecoverPasswordForm.getRoot(),
					binding.includeViewRecoverPasswordSuccess.getRoot(), screenWidth, screenHeight,
					analytics);
		}
	}

	/**
	 * Setup signup presenter
	 *
	 * @method setupSignupPresenter
	 */
	public final void setupSignupPresenter() {
		if (signupPresenter == null) {
			signupPresenter = new RegisterFormPage(this, presenter, binding.includeViewRegisterForm.getRoot(),
					screenWidth,
					analytics);
		}
	}

	@Override
	public void hideProgressDialog() {
		binding.darkView.animate().alpha(1.0f).setDuration(300).start();
	}

	/**
	 * Configura todos os componentes
	 */
	public final void setupComponents() {
		// Each step reads the presenter or the binding, so this runs only after both exist;
		// setupViews comes last, once the sub-views are built.
		setupPager();
		setupLoginPresenter();
		setupSignupPresenter();
		setupCouplesPresenter();
		setupGdprBanner();
		setupViews();
	}

	public final void onLoginPressed() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			presenter.skipLogin();
		}
	}

	@Override
	public ProfileView getOnboardingPresenter() {
		return signupPresenter;
	}

	public final void onTermsClicked() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			couplesPresenter.hide();
		}
	}

	public final void onSignupWithEmail() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			// Both signup handlers first send the register form back. The email path then hides
			// the keyboard, while the social path refreshes the form.
			signupPresenter.getListener().onBack();
			signupPresenter.hideKeyboard();
		}
	}

	public final void onSignupWithSocial() {
		if (!LoginFlags.signInInProgress) {
			LoginFlags.signInInProgress = true;
			signupPresenter.getListener().onBack();
			signupPresenter.refresh();
		}
	}
	
	@Override
	public Context getContext() {
		return this;
	}
}
