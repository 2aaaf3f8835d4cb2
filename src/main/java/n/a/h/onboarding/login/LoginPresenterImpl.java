/*
 * Runs the email and password login. submitLogin checks connectivity and the fields, then doLogin
 * sends the credentials through SignService on an io thread and handles the reply on the main
 * thread. The reply is routed to this class's own LoginListener methods. These reset the button,
 * hide the host's progress, show alerts or fill the host's ProfileView, and set the shared
 * LoginFlags.signInInProgress flag. openLogin and hidePanel build the slide animations between
 * this form and the ProfileView. socialProvider is used only to pick the analytics event sent on
 * success.
 */
package n.a.h.onboarding.login;

import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;

import br.com.casamentos.launcher.R;

import io.reactivex.SingleObserver;

import analytics.DialogHelper;

import app.onboarding.di.LoginFlags;
import app.onboarding.di.OnboardingController;
import app.onboarding.di.OnboardingView;
import app.onboarding.signup.presenter.ProfileView;
import app.share.WebViewUtils;
import app.tracking.AnalyticsTracker;
import app.ui.util.KeyboardUtils;
import app.web.config.ConnectionStateMonitor;

import n.a.f.a.onboarding.SignService;

import net.wellavik.datalegacy.api.responses.base.ErrorResponse;
import net.wellavik.datalegacy.api.responses.onboarding.SignResponse;
import net.wellavik.datalegacy.entities.Cookies;

public class LoginPresenterImpl implements LoginPresenter, LoginListener {

    public OnboardingView host;
    public OnboardingController navigator;
    public LoginView view;
    public Context context;
    /**
     * True while the email form is meant to be shown. openLogin and setActive set it, hidePanel
     * clears it, and the reply handlers read it to choose between hideKeyboard and refresh on the
     * ProfileView.
     */
    public boolean emailLogin = false;
    public String socialProvider = "";
    /**
     * Receives each request subscription from doLogin so that dispose can cancel replies that
     * arrive late. Once disposed, a CompositeDisposable disposes anything added later at once.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public final AnalyticsTracker analytics;

    public LoginPresenterImpl(OnboardingView host, OnboardingController navigator, LoginView view, AnalyticsTracker analytics) {
        this.host = host;
        this.navigator = navigator;
        this.view = view;
        this.context = view.getContext();
        this.analytics = analytics;
    }

    public void dispose() {
        disposables.dispose();
    }

    @Override
    public void onCancel() {
        this.view.resetButton();
        this.host.hideProgress();
        LoginFlags.signInInProgress = false;
    }

    /**
     * Restores the button and hides progress before logging the throwable and choosing an alert.
     */
    @Override
    public void onError(Throwable throwable, ErrorResponse error) {
        view.resetButton();
        host.hideProgress();
        navigator.logError(throwable);

        // A null response or a response with no code falls back to the default alert.
        if (error == null || error.getCode() == null) {
            DialogHelper.showAlert(context, R.string.onboarding_error_default);
        } else {
            // Codes 26000 and 26010 show the login-error alert, 26100 shows the too-many-attempts
            // alert, and any other code shows the default alert. doLogin sends 26010 to
            // onRegistrationRequired instead, so doLogin's replies never reach that case.
            switch (error.getCode()) {
                case 26000:
                case 26010:
                    DialogHelper.showAlert(context, R.string.onboarding_error_login);
                    break;
                case 26100:
                    DialogHelper.showAlert(context, R.string.onboarding_error_too_many_login_attempts);
                    break;
                default:
                    DialogHelper.showAlert(context, R.string.onboarding_error_default);
                    break;
            }
        }
        resetState();
        LoginFlags.signInInProgress = false;
    }

    /**
     * trackLoginMethod must run before resetState, because resetState clears the socialProvider it
     * reads. Unlike the other outcomes, this one leaves signInInProgress true.
     */
    @Override
    public void onSuccess(Cookies cookies) {
        host.hideProgress();
        trackLoginMethod();
        resetState();
        if (this.host != null) {
            navigator.saveCookies(this.host.getPreferences());
        }
        navigator.saveSession(cookies);
        LoginFlags.signInInProgress = true;
    }

    /**
     * Puts topUserName into the profile's town name, sets the title and town error, blanks couple
     * name and phone, and calls selectGoogle. It then hides the keyboard for email login, or
     * refreshes the profile otherwise. If the host returns no ProfileView, the profile steps are
     * skipped.
     */
    @Override
    public void onCredentialsEntered(String topUserName, String title, String townError) {
        view.resetButton();
        host.hideProgress();

        ProfileView profileView = host.getOnboardingPresenter();
        if (profileView != null) {
            profileView.getListener().setTownName(topUserName);
            profileView.setTitle(title);
            profileView.setTownError(townError);
            profileView.getListener().setCoupleName("");
            profileView.getListener().setPhone("");
            profileView.getListener().selectGoogle();
        }

        if (profileView != null) {
            if (emailLogin) {
                profileView.hideKeyboard();
            } else {
                profileView.refresh();
            }
        }

        LoginFlags.signInInProgress = false;
    }

    /**
     * Blanks the town name, stores brideName as the couple name and groomName as the phone, sets
     * the couple error and guest info, then calls onNext. doLogin calls this with four nulls for
     * error code 26010.
     */
    @Override
    public void onRegistrationRequired(String brideName, String groomName, String coupleError, String guestInfo) {
        view.resetButton();
        host.hideProgress();

        ProfileView profileView = host.getOnboardingPresenter();
        if (profileView != null) {
            profileView.getListener().setTownName("");
            profileView.getListener().setCoupleName(brideName);
            profileView.getListener().setPhone(groomName);
            profileView.setCoupleError(coupleError);
            profileView.setGuestInfo(guestInfo);
            profileView.getListener().onNext();
        }

        // Fetches the profile from the host again here rather than reusing profileView.
        if (host != null && host.getOnboardingPresenter() != null) {
            if (emailLogin) {
                host.getOnboardingPresenter().hideKeyboard();
            } else {
                host.getOnboardingPresenter().refresh();
            }
        }

        LoginFlags.signInInProgress = false;
    }

    @Override
    public boolean isEmailLogin() {
        return emailLogin;
    }

    @Override
    public void onFacebookLoginClicked() {
        socialProvider = "facebook";
    }

    /**
     * Starts a fresh AnimatorSet holding only this form's slide-out. Because false is passed,
     * signInInProgress ends false once the slide finishes.
     */
    @Override
    public void hidePanel(boolean isSavePasswordVisible) {
        this.emailLogin = false;
        KeyboardUtils.hideKeyboard(host.getContext());
        if (isSavePasswordVisible) {
            host.hideVideo();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        view.animateOut(animatorSet, false);
        animatorSet.start();
    }

    /**
     * If the ProfileView listener reports editable, profile loading is switched off, the profile's
     * slide-out goes into the same set, and the form's slide-in waits 300 ms. Otherwise the
     * progress dialog is hidden and the delay is 0. This method has no null check, so the host
     * must have a ProfileView.
     */
    @Override
    public void openLogin(String email) {
        analytics.runScript("ga_trackPageviewAll('app-onboardingSimpleLogin.php', '', '/mobile_app/groups/user_access');");
        this.emailLogin = true;
        boolean showingMail = host.getOnboardingPresenter().getListener().isEditable();
        AnimatorSet animatorSet = new AnimatorSet();
        if (showingMail) {
            host.getOnboardingPresenter().getListener().setLoading(false);
            host.getOnboardingPresenter().animateOut(animatorSet, true);
        } else {
            host.hideProgressDialog();
        }
        view.animateIn(animatorSet, showingMail ? 300 : 0, email);
        animatorSet.start();
    }

    @Override
    public void onGoogleLoginClicked() {
        socialProvider = "google";
    }

    @Override
    public void submitLogin() {
        // Each path that does not start a request sets signInInProgress false. On the request path
        // it stays as is until a reply handler writes it. Clearing the provider before doLogin
        // means a success is tracked as "login form".
        if (ConnectionStateMonitor.INSTANCE.isConnected()) {
            if (validateCredentials()) {
                this.host.openTerms();
                clearSocialProvider();
                doLogin();
            } else {
                LoginFlags.signInInProgress = false;
            }
        } else {
            DialogHelper.showConnectivityError(context);
            LoginFlags.signInInProgress = false;
        }
    }

    @Override
    public LoginListener getLoginListener() {
        return this;
    }

    @Override
    public void setActive(boolean value) {
        this.emailLogin = value;
    }

    /**
     * Sends the typed email and password, the WebView user agent, two nulls and an empty string. A
     * reply with no error counts as a success. Code 26010 goes to onRegistrationRequired, and any
     * other error, including one with a null code, goes to onError. A failed Single reaches
     * onError with a null response, which gives the default alert.
     */
    public final void doLogin() {
        view.showLoadingState();
        SignService.INSTANCE.signUp(
                context,
                view.getEmail(),
                view.getPassword(),
                WebViewUtils.getUserAgent(context),
                null,
                null,
                "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SignResponse>() {
                    @Override
                    public void onSuccess(SignResponse signResponse) {
                        if (signResponse.getError() == null) {
                            // The qualifier is needed because the observer's own onSuccess and
                            // onError hide the outer methods of the same names.
                            LoginPresenterImpl.this.onSuccess(signResponse.getCookies());
                        } else if (signResponse.getError().getCode() != null && signResponse.getError().getCode() == 26010) {
                            onRegistrationRequired(null, null, null, null);
                        } else {
                            LoginPresenterImpl.this.onError(new Exception("Backend login error"), signResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LoginPresenterImpl.this.onError(throwable, null);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    public final String getSocialProvider() {
        return this.socialProvider;
    }

    /**
     * Each provider value gets its own event name. The empty string or any other value gives
     * "login form". TextUtils.equals also accepts null.
     */
    public final void trackLoginMethod() {
        if (TextUtils.equals(getSocialProvider(), "facebook")) {
            analytics.trackEventAll(view.getContext(), "login facebook", null, null);
        } else if (TextUtils.equals(getSocialProvider(), "google")) {
            analytics.trackEventAll(view.getContext(), "login google", null, null);
        } else {
            analytics.trackEventAll(view.getContext(), "login form", null, null);
        }
    }

    /**
     * Runs after both success and error, so a provider chosen for one attempt does not label the
     * next one.
     */
    public void resetState() {
        clearSocialProvider();
    }

    public void clearSocialProvider() {
        this.socialProvider = "";
    }

    /**
     * Checks both fields even when the first one fails, so both errors can show together. For
     * example, a valid email with a bad password clears the email error, shows the password error,
     * and returns false.
     */
    public final boolean validateCredentials() {
        String email = view.getEmail();
        String password = view.getPassword();
        boolean validInput = true;
        if (!WebViewUtils.isValidEmail(email)) {
            validInput = false;
            view.showEmailError(context.getString(R.string.onboarding_error_email));
        } else {
            view.clearEmailError();
        }
        if (!WebViewUtils.isValidPassword(password)) {
            validInput = false;
            view.showPasswordError(context.getString(R.string.onboarding_error_password));
        } else {
            view.clearPasswordError();
        }
        return validInput;
    }
}
