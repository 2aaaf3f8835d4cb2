/*
 * Runs the recover-password step of onboarding. It swaps the login panel and the recover panel
 * through one shared AnimatorSet, checks the typed email, and sends it to RecoverPasswordService.
 * The request runs on an IO thread and its result arrives on the main thread. The view builds this
 * presenter and forwards show and hide to close and showRecoverPassword. Both request callbacks
 * and the rejected branches of onSubmit reset LoginFlags.signInInProgress.
 */
package app.onboarding.recoverpassword;

import android.animation.AnimatorSet;
import android.content.Context;

import br.com.casamentos.launcher.R;


import n.a.f.a.onboarding.RecoverPasswordService;
import analytics.DialogHelper;
import app.onboarding.di.LoginFlags;
import app.onboarding.di.OnboardingController;
import app.onboarding.di.OnboardingView;
import app.share.WebViewUtils;
import app.tracking.AnalyticsTracker;
import app.web.config.ConnectionStateMonitor;

import net.wellavik.datalegacy.api.responses.base.ErrorResponse;
import net.wellavik.datalegacy.api.responses.onboarding.RecoverPasswordResponse;

public class RecoverPasswordPresenterImpl implements RecoverPasswordPresenter {
    public final AnalyticsTracker tracker;
    public OnboardingView host;
    public OnboardingController formView;
    public RecoverPasswordView view;
    public Context context;
    /**
     * True after showRecoverPassword and false after close. It starts false until the recover
     * panel is first shown.
     */
    public boolean showingRecover = false;
    /**
     * Collects every request subscription so that onDestroy can cancel any recover call still
     * pending.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public RecoverPasswordPresenterImpl(OnboardingView host, OnboardingController formView, RecoverPasswordView view, AnalyticsTracker tracker) {
        this.host = host;
        this.formView = formView;
        this.view = view;
        // Read from the view at construction, so the view must already hold its context. Used for
        // the alert dialogs.
        this.context = view.getContext();
        this.tracker = tracker;
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    /**
     * Reads the email at call time. observeOn(mainThread) lets the callbacks touch views and
     * dialogs.
     */
    public final void recoverPassword() {
        RecoverPasswordService.INSTANCE.recoverPassword(host.getContext(), view.getEmail())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.SingleObserver<RecoverPasswordResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Registering here is what allows onDestroy to cancel the call before
                        // onSuccess or onError can reach a torn-down screen.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(RecoverPasswordResponse response) {
                        ErrorResponse error = response.getError();
                        // Success needs all three: no error object, a non-null result, and a
                        // result that reports success. A response with a successful result but an
                        // attached error still takes the error path.
                        if (error != null || response.getResult() == null || !response.getResult().isSuccess()) {
                            // A synthetic exception gives logError a throwable, while the backend
                            // error is passed on for its code check.
                            onRecoverError(new Exception("Backend recoverPassword error"), error);
                        } else {
                            onRecoverSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        onRecoverError(th, null);
                    }
                });
    }

    /**
     * Picks the alert by error code. Only code 30000 shows onboarding_error_register. A null
     * error, as from a network failure, or any other code such as 500, shows
     * onboarding_error_default.
     */
    public void onRecoverError(Throwable e, ErrorResponse errorResponse) {
        host.hideProgress();
        formView.logError(e);
        if (errorResponse == null) {
            DialogHelper.showAlert(context, R.string.onboarding_error_default);
        } else if (errorResponse.getCode() != 30000) {
            DialogHelper.showAlert(context, R.string.onboarding_error_default);
        } else {
            DialogHelper.showAlert(context, R.string.onboarding_error_register);
        }
        LoginFlags.signInInProgress = false;
    }

    /**
     * Shows no message and only clears both progress indicators.
     */
    public void onRecoverSuccess() {
        host.hideProgress();
        formView.dismissProgress();
        LoginFlags.signInInProgress = false;
    }

    /**
     * Shows the email error and returns false when the address fails validation, which blocks the
     * request.
     */
    public final boolean validateEmail() {
        String email = view.getEmail();
        if (!WebViewUtils.isValidEmail(email)) {

            // Takes the string from the host's context, not from the stored view context.
            view.showEmailError(host.getContext().getString(R.string.onboarding_error_email));
            return false;
        } else {
            view.clearEmailError();

            return true;
        }
    }

    @Override
    public void close() {
        showingRecover = false;
        host.setButtonsEnabled(true);
        host.getSessionManager().getPresenter().setActive(true);
        AnimatorSet animatorSet = new AnimatorSet();
        view.animateOut(animatorSet, true);
        host.getSessionManager().animateIn(animatorSet, 300, view.getEmail());
        animatorSet.start();
    }

    @Override
    public void showRecoverPassword() {
        // Logs the recover page view through the tracker script before the panel opens.
        tracker.runScript("ga_trackPageviewAll('app-onboardingRecuperaPassword.php', '', '/mobile_app/groups/user_remember');");
        showingRecover = true;
        host.setLoginEnabled(true);
        // Deactivates the session presenter while the recover form is on screen. close reactivates
        // it.
        host.getSessionManager().getPresenter().setActive(false);
        AnimatorSet animatorSet = new AnimatorSet();
        host.getSessionManager().animateOut(animatorSet, true);
        // Passes the email from the login form so the recover field is prefilled when the slide
        // starts.
        view.animateToEmail(animatorSet, host.getSessionManager().getEmail());
        animatorSet.start();
    }

    @Override
    public void onSubmit() {
        if (ConnectionStateMonitor.INSTANCE.isConnected()) {
            if (validateEmail()) {
                host.openTerms();
                recoverPassword();

            } else {
                LoginFlags.signInInProgress = false;
            }
        } else {
            DialogHelper.showConnectivityError(context);
            LoginFlags.signInInProgress = false;
        }
    }

    @Override
    public boolean isRecoverFormVisible() {
        return showingRecover;
    }
}
