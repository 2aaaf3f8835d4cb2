/*
 * Drives the onboarding screen: the constructor logs a page view and shows either a looping raw
 * video or a static background, then Google and Facebook sign-in are brokered through the view's
 * login presenter. Both social paths end in signIn, which calls SignService on the io scheduler
 * and maps the SignResponse to the listener's success, registration, credentials or error
 * callbacks on the main thread. onLoginSucceeded tracks the registration type, marks the tutorial
 * shown and stores cookies before navigating. LoginFlags.signInInProgress is set per request and
 * cleared on cancel, error or a failed activity result; release frees the player and pending
 * requests.
 */
package app.onboarding.di;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import analytics.DialogHelper;
import analytics.FeatureToggles;

import n.a.f.a.onboarding.SignService;
import app.cookies.CookieHelper;
import app.styles.login.gdpr.GdprListener;
import app.styles.login.gdpr.LoginCallback;
import app.launcher.state.UserSession;
import n.a.h.onboarding.login.LoginListener;
import n.a.h.onboarding.login.LoginView;
import app.onboarding.signup.presenter.ProfileView;
import app.share.DisplayUtils;
import app.share.DisplayUtils2;
import app.share.FacebookLoginHelper;
import app.share.TutorialPrefs;
import app.share.WebViewUtils;
import app.tracking.AnalyticsTracker;
import app.util.url.AppDependencies;
import app.web.config.ConnectionStateMonitor;

import br.com.casamentos.launcher.R;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;


import net.wellavik.datalegacy.api.responses.base.ErrorResponse;
import net.wellavik.datalegacy.api.responses.onboarding.SignResponse;
import net.wellavik.datalegacy.entities.Cookies;

import org.json.JSONObject;

public class OnboardingPresenter implements OnboardingController, GdprListener, LoginCallback, OnboardingCallback {

    /**
     * Package-visible and null until setNavigator is called; navigateToMain, saveSession and the
     * back-press handler all dereference it.
     */
    Navigator navigator;
    private OnboardingView view;
    private SimpleExoPlayer player;
    /**
     * Becomes true on the first back press on the bare screen and is cleared one second later; a
     * second press inside that window navigates to main.
     */
    private boolean backPressPending = false;

    /**
     * Each button has a set flag and a reset flag recording which margin was applied last, so the
     * layout listener changes params only when navigation bar visibility flips.
     */
    private boolean firstViewBottomSet = false;

    private boolean firstViewBottomReset = false;
    private boolean secondViewBottomSet = false;
    private boolean secondViewBottomReset = false;
    /**
     * Collects every sign-in subscription so release can cancel them together; with RxJava, a
     * disposable added after dispose is disposed at once.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable(); private final AnalyticsTracker tracker;
    private FacebookLoginHelper socialLoginManager;
    private AppDependencies sessionManager;

    /**
     * setupLayout runs inside the constructor, so the view must already be able to report its
     * width and supply its background and player views.
     */
    public OnboardingPresenter(OnboardingView view, AnalyticsTracker tracker, AppDependencies sessionManager, FacebookLoginHelper socialLoginManager) {
        this.view = view;
        this.tracker = tracker;
        this.sessionManager = sessionManager;
        this.socialLoginManager = socialLoginManager;
        setupLayout();
        tracker.runScript("ga_trackPageviewAll('app-onboarding.php', '', '/mobile_app/tutorial');");
    }

    public void navigateToMain() {
        navigator.navigateToMain();
    }

    /**
     * Returns null when there is no view; its only caller passes the result to
     * WebViewUtils.getUserAgent.
     */
    private Context getViewContext() {
        if (view != null)
            return view.getContext();
        return null;
    }

    /**
     * The auth code, idToken and email fill signIn's facebookToken, facebookAppId and facebookId
     * slots, the name and password slots are null, and the platform is "google".
     */
    public void loginWithGoogle(Context ctx, String authCode, String idToken, String email, String userAgent, final LoginListener listener) {
        signIn(ctx, null, null, null, null, userAgent, authCode, idToken, email, "google", listener);
    }

	@Override
	public void setNavigator(Navigator navigator) {
		this.navigator = navigator;
	}

	private void setupLayout() {
        // isSmallHeight is true when getScreenWidth is below 720: a width of 640 gives true, and
        // 1080 gives false. The toggle check then chooses between the video, with the background
        // hidden, and the static background.
        boolean isSmallHeight = view.getScreenWidth() < 720;
        if (FeatureToggles.isAllowedByFlags(isSmallHeight)) {
            view.getBackgroundView().setVisibility(View.GONE);
            setupPlayer();
        } else  {
            showVideo();
        }
    }

    private void showVideo() {
        view.getBackgroundView().setVisibility(View.VISIBLE);
    }

    /**
     * Only ctx, userAgent, firstName, facebookToken and registrationPlatform reach
     * SignService.signUp; lastName, email, password, facebookAppId and facebookId are held only so
     * the listener callbacks can pass them back.
     */
    private void signIn(Context ctx, final String firstName, final String lastName, final String email, final String password,
                        String userAgent, String facebookToken, String facebookAppId, String facebookId,
                        final String registrationPlatform, final LoginListener listener) {
        // The request runs on the io scheduler, and its result is observed on the Android main
        // thread, so listener callbacks can touch views.
        SignService.INSTANCE.signUp(ctx, null, null, userAgent, firstName, facebookToken, registrationPlatform)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.SingleObserver<SignResponse>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(SignResponse signResponse) {
                        // A null listener drops the result. Error codes are null-checked before
                        // unboxing: 26010 returns the name, email and password through
                        // onRegistrationRequired, 26020 returns the three token slots through
                        // onCredentialsEntered, and any other code reports a generic exception
                        // together with the ErrorResponse.
                        if (listener != null) {
                            if (signResponse.getError() == null)
                                listener.onSuccess(signResponse.getCookies());
                            else if (signResponse.getError().getCode() != null && signResponse.getError().getCode() == 26010)
                                listener.onRegistrationRequired(firstName, lastName, email, password);
                            else if (signResponse.getError().getCode() != null && signResponse.getError().getCode() == 26020)
                                listener.onCredentialsEntered(facebookToken, facebookAppId, facebookId);
                            else
                                listener.onError(new Exception("Backend login error"), signResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport or mapping failures reach the listener with no ErrorResponse,
                        // so onLoginFailed shows the default alert for them.
                        if (listener != null) {
                            listener.onError(throwable, null);
                        }
                    }
                });

        // Set once subscribe has returned. None of the callbacks inside signIn clear it; only the
        // cancel, error and activity-result paths do.
        LoginFlags.signInInProgress = true;
    }

    /**
     * getResult throws ApiException when Google sign-in did not produce an account; that path
     * shows the cancel message and clears the sign-in flag instead of calling signIn.
     */
    private void handleGoogleResult(Context ctx, Task<GoogleSignInAccount> gir) {
        try {
            GoogleSignInAccount ga = gir.getResult(ApiException.class);
            String ua = WebViewUtils.getUserAgent(ctx);
            loginWithGoogle(ctx, ga.getServerAuthCode(), ga.getDisplayName(), ga.getEmail(), ua, view.getSessionManager().getPresenter().getLoginListener());
        } catch (ApiException t) {
            if (view != null) view.showLoginCanceled();
            LoginFlags.signInInProgress = false;
        }
    }

    /**
     * Builds an ExoPlayer that starts playback when ready and repeats, then attaches it to the
     * view's PlayerView. The raw onboarding video source is opened first so that its URI can build
     * the MediaItem. Any failure is printed, and the screen is left without video while the
     * background stays hidden.
     */
    private void setupPlayer() {
        try {
            SimpleExoPlayer p = new SimpleExoPlayer.Builder(view.getContext())
                    .setTrackSelector(new DefaultTrackSelector(view.getContext())).build();
            player = p;
            player.setPlayWhenReady(true);
            player.setRepeatMode(1);
            PlayerView playerView = view.getPlayerView();
            playerView.setResizeMode(4);
            playerView.setPlayer(player);
            RawResourceDataSource dataSource = new RawResourceDataSource(view.getContext());
            DataSpec fromUri = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.onboarding_hd));
            dataSource.open(fromUri);
            PlayerSourceProvider sourceProvider = new PlayerSourceProvider(dataSource);
            MediaSource msf = new ProgressiveMediaSource.Factory(sourceProvider).createMediaSource(MediaItem.fromUri(dataSource.getUri()));
            player.prepare(msf);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginSucceeded(Cookies cookies) {
		view.hideProgress();
		// The listener's couple name doubles as the registration type: "register_facebook" and
		// "google" get their own event labels, and any other value, including the empty string set
		// by resetLoginFlags, gets the plain onboarding label.
		String regtype = view.getOnboardingPresenter().getListener().getCoupleName();
		// GA tracking
        if (TextUtils.equals(regtype, "register_facebook"))
            tracker.runScript("ga_trackEventAll('SignUpTracking', 'a-run', 'd-mobile_app_native+s-onboarding_fb', 0, 1);");
		else if (TextUtils.equals(regtype, "google"))
            tracker.runScript("ga_trackEventAll('SignUpTracking', 'a-run', 'd-mobile_app_native+s-onboarding_google', 0, 1);");
		else
            tracker.runScript("ga_trackEventAll('SignUpTracking', 'a-run', 'd-mobile_app_native+s-onboarding', 0, 1);");
		// Registration tracking
		tracker.trackRegistration(view.getContext(), regtype);
		// Saving cookies and session
		if (view != null) saveCookies(view.getPreferences());
		// saveSession stores the cookies and then navigates away, so it has to come last.
		saveSession(cookies);
	}

    @Override
    public void release() {
        // The player is nulled after release so that a second call skips it; disposing the
        // composite also cancels in-flight sign-in requests and their callbacks.
        if (player != null) {
            player.release();
            player = null;
        }
        disposables.dispose();
    }

    @Override
    public void onLegalTermsClicked() {
        tracker.runScript("ga_trackPageviewAll('app-onboardingCondiciones.php', '', '/mobile_app/common/legal');");
    }

    @Override
    public void onLoginFailed(Throwable throwable, ErrorResponse errorResponse) {
        view.hideProgress();
        logError(throwable);
        // Code 20590 shows the register error and 20592 shows the already-exists error; any other
        // code, a null code or a missing ErrorResponse shows the default alert.
        if (errorResponse != null && errorResponse.getCode() != null) {
            int ec = errorResponse.getCode();
            switch (ec) {
                case 20590:
                    DialogHelper.showAlert(view.getContext(), R.string.onboarding_error_register);
                    break;
                case 20592:
                    DialogHelper.showAlert(view.getContext(), R.string.onboarding_error_login_already_exists);
                    break;
                default:
                    DialogHelper.showAlert(view.getContext(), R.string.onboarding_error_default);
            }
        } else {
            DialogHelper.showAlert(view.getContext(), R.string.onboarding_error_default);
        }
    }

    @Override
    public void onLoginCancelled(LoginListener listener) {
        // A cancelled login is forwarded to the listener, and the sign-in flag is cleared.
        listener.onCancel();
        LoginFlags.signInInProgress = false;
    }

    @Override
    public void onRegisterCancelled() {
        view.getSignUpFlow().animateOut();
    }

    /**
     * Unlike onLoginFailed, this only forwards to the given listener and clears the flag, with no
     * UI of its own.
     */
    @Override
    public void onLoginError(Throwable throwable, ErrorResponse errorResponse, LoginListener listener) {
        listener.onError(throwable, errorResponse);
        LoginFlags.signInInProgress = false;
    }

	@Override
	public void dismissProgress() {
		view.finishScreen();
	}

	@Override
	public void skipLogin() {
        LoginView session = view.getSessionManager();
        session.getPresenter().openLogin(null);
	}

    /**
     * When offline, it shows the no-network message and clears the flag without starting the
     * Google flow.
     */
    @Override
    public void startGoogleSignIn(Context context) {
        if (!ConnectionStateMonitor.INSTANCE.isConnected()) {
            view.showNoNetwork();
            LoginFlags.signInInProgress = false;
             return;
        }
        view.getSessionManager().getPresenter().onGoogleLoginClicked();
        view.showProgress();
        // Request code 101 must match the check in onActivityResult, which sends that result to
        // handleGoogleResult.
        Intent i = sessionManager.getGoogleSignInClient().getSignInIntent();
        view.startActivityForResult(i, 101);
    }

    @Override
    public void saveDeviceInfo() {
        // The token read from sharedPreferencesToken is null when preferences are unavailable or
        // the key is missing, and it is stored on UserSession either way.
        SharedPreferences prefs = view.getPreferences();
        String token = null;
        if (prefs != null)
            token = prefs.getString("sharedPreferencesToken", null);
        UserSession.getInstance().setCustomUserId(Settings.Secure.getString(view.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        UserSession.getInstance().setDeviceToken(token);
    }

    /**
     * When offline, it shows the connectivity dialog and clears the flag instead of starting the
     * Facebook flow.
     */
    @Override
    public void startSocialLogin(Activity activity) {
        if (!ConnectionStateMonitor.INSTANCE.isConnected()) {
            DialogHelper.showConnectivityError(activity);
            LoginFlags.signInInProgress = false;
            return;
        }
        view.getSessionManager().getPresenter().onFacebookLoginClicked();
        // Passing this presenter as the callback routes Facebook results to onFacebookLogin,
        // onLoginCancelled and onLoginError.
        socialLoginManager.loginForCallback(activity, this,
                WebViewUtils.getUserAgent(getViewContext()), view.getSessionManager().getPresenter().getLoginListener());
    }

    @Override
    public void logError(Throwable e) {
        if (e != null) e.printStackTrace();
    }

    /**
     * Only marks the tutorial as shown in the given preferences; the cookies themselves are stored
     * by saveSession.
     */
    @Override
    public void saveCookies(SharedPreferences preferences) {
		TutorialPrefs.INSTANCE.markTutorialShown(preferences);
	}

    /**
     * The presenter itself serves as the GdprListener, so login and registration callbacks come
     * back here.
     */
    @Override
    public GdprListener getLoginListener() {
        return this;
    }

    /**
     * There are three outcomes: an editable and valid listener goes to login, an editable listener
     * with a date set continues the profile step, and anything else records a "register later"
     * event and goes to main.
     */
    @Override
    public void continueOnboarding(SharedPreferences preferences) {
        ProfileView profileView = view.getOnboardingPresenter();
        boolean autoLoggedIn = profileView.getListener().isEditable();
        if (autoLoggedIn && profileView.getListener().isValid()) {
            skipLogin();
        } else if (autoLoggedIn && profileView.getListener().isDateSet()) {
            profileView.onClickContinue();
        } else {
            tracker.trackEventAll(view.getContext(), "onboarding register later", null, null);
            tracker.runScript("ga_trackEventAll('SignUpTracking', 'a-hide', 'd-mobile_app_native+s-onboarding', 0, 1);");
            navigateToMain();
        }
    }

    /**
     * authCode lands in signIn's firstName slot, which SignService receives, while accessToken,
     * applicationId and applicationRequestId fill the name, email and password slots, which only
     * come back through onRegistrationRequired. fbGraph is not passed on.
     */
    @Override
    public void onFacebookLogin(Context ctx, JSONObject fbGraph, String authCode, String accessToken, String applicationId,
                                String applicationRequestId, String userAgent, final LoginListener listener) {
        signIn(ctx, authCode, accessToken, applicationId, applicationRequestId, userAgent, null, null, null, "facebook", listener);
    }

    /**
     * The global layout listener is never removed, so it reruns on every layout pass. When the
     * navigation bar appears, each button's bottom margin becomes the bar height; when the bar
     * disappears, it becomes 6dp for the first button or 12dp for the second. For example, with
     * the bar shown, set becomes true and reset false, so further passes with the bar still shown
     * change nothing.
     */
    @Override
    public void adjustButtonMargins(final Context ctx, final ViewGroup root, final View btn1, final View btn2) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The params object is changed in place; requestLayout then makes the new
                        // margin take effect on the next pass.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) btn1.getLayoutParams();
                        if (!firstViewBottomSet && DisplayUtils2.helper.isNavigationBarShown(ctx, root)) {
                            params.bottomMargin = DisplayUtils.getNavigationBarHeight();
                            firstViewBottomSet = true;
                            firstViewBottomReset = false;
                            btn1.invalidate();
                            btn1.requestLayout();
                        } else if (!firstViewBottomReset && !DisplayUtils2.helper.isNavigationBarShown(ctx, root)) {
                            params.bottomMargin = DisplayUtils.dpToPx(6.0F);
                            firstViewBottomReset = true;
                            firstViewBottomSet = false;
                            btn1.invalidate();
                            btn1.requestLayout();
                        }

                        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) btn2.getLayoutParams();
                        if (!secondViewBottomSet && DisplayUtils2.helper.isNavigationBarShown(ctx, root)) {
                            params1.bottomMargin = DisplayUtils.getNavigationBarHeight();
                            secondViewBottomSet = true;
                            secondViewBottomReset = false;
                            btn2.invalidate();
                            btn2.requestLayout();
                        } else if (!secondViewBottomReset && !DisplayUtils2.helper.isNavigationBarShown(ctx, root)) {
                            params1.bottomMargin = DisplayUtils.dpToPx(12.0F);
                            secondViewBottomReset = true;
                            secondViewBottomSet = false;
                            btn2.invalidate();
                            btn2.requestLayout();
                        }
                    }
                }
        );
    }

    @Override
    public void onSignInStarted() {
        view.showProgress();
    }

    @Override
    public void onConsentMissing() {
        DialogHelper.showConnectivityError(view.getContext());
    }

    /**
     * The cookies go to the CookieHelper singleton before navigation, and navigator must already
     * be set.
     */
    @Override
    public void saveSession(Cookies cookies) {
        CookieHelper.INSTANCE.setStoredCookies(cookies);
        navigator.navigateToMain();
    }

    /**
     * A Google result with request code 101 is handled whatever its resultCode, and other codes
     * reach the pending Facebook callback manager only on RESULT_OK. A missing manager, a non-OK
     * result or any exception clears the sign-in flag and empties the couple name, town name and
     * phone fields.
     */
    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 101) {
                Task<GoogleSignInAccount> gsaot = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleGoogleResult(context, gsaot);
            } else if (resultCode == Activity.RESULT_OK) {
                if (socialLoginManager.getPendingCallbackManager() != null) {
                    socialLoginManager.getPendingCallbackManager().onActivityResult(requestCode, resultCode, data);
                } else {
                    LoginFlags.signInInProgress = false;
                    resetLoginFlags();
                }
            } else {
                LoginFlags.signInInProgress = false;
                resetLoginFlags();
            }
        } catch (Throwable t) {
            LoginFlags.signInInProgress = false;
            resetLoginFlags();
            t.printStackTrace();
        }
    }

    /**
     * Back presses are handled panel by panel: the sign-up panel first, then the login panel, then
     * the recover panel. The toggle-driven reset or the double-press exit applies only when none
     * of them is shown.
     */
    @Override
    public void onBackPressed(boolean isSignUpPanelShown, boolean isRegister, boolean isLoginPanelShow, boolean isRecoverPanelShow) {
        if (isSignUpPanelShown) {
            if (isRegister) {
                view.getOnboardingPresenter().setEnabledFlag(true);
            } else {
                view.getOnboardingPresenter().onClickContinue();
            }
        } else if (isLoginPanelShow) {
            view.getSessionManager().getPresenter().hidePanel(true);
        } else if (isRecoverPanelShow) {
            view.getSignUpHandler().getPresenter().close();
        } else {
            // When FeatureToggles.isFlagUK is true, back resets the login state and never leaves
            // the screen.
            if (FeatureToggles.isFlagUK()) {
                view.resetLoginState();
                return;
            }
            if (backPressPending) {
                navigator.navigateToMain();
            } else {
                // a second back press within one second leaves the screen
                backPressPending = true;
                // new Handler() binds to the calling thread's Looper, so this needs to run on a
                // looper thread such as main.
                new Handler().postDelayed(() ->
                        backPressPending = false, 1000);
            }
        }
    }

	@Override
	public Navigator getNavigator() {
		return navigator;
	}

	/**
	 * Empties three listener fields; because onLoginSucceeded reads the couple name as the
	 * registration type, a later success after a reset uses the default tracking label.
	 */
	private void resetLoginFlags() {
        view.getOnboardingPresenter().getListener().setCoupleName("");
        view.getOnboardingPresenter().getListener().setTownName("");
        view.getOnboardingPresenter().getListener().setPhone("");
    }

    /**
     * Gives PlayerSourceProvider the data source as its DataSource supertype.
     */
    public static DataSource asDataSource(RawResourceDataSource source) {
        return source;
    }
}
