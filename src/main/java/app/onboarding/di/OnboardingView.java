/*
 * Screen-side contract the presenter drives. It exposes the context, preferences, screen width,
 * background and player views; it hands out the login, sign-up, profile and recover-password views
 * whose presenters handle the inner panels; and it shows progress, errors and results of launched
 * activities.
 */
package app.onboarding.di;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.fragment.app.FragmentManager;

import app.styles.login.gdpr.GdprView;
import n.a.h.onboarding.login.LoginView;
import app.onboarding.recoverpassword.RecoverPasswordView;
import app.onboarding.signup.presenter.ProfileView;

public interface OnboardingView {

    SharedPreferences getPreferences();

    ImageView getBackgroundView();

    void setButtonsEnabled(boolean b);

    FragmentManager getGoogleClient();

    LoginView getSessionManager();

    PlayerView getPlayerView();

    void hideVideo();

    void openTerms();

    int getScreenWidth();

    void finishScreen();

    Context getContext();

    GdprView getSignUpFlow();

    void showLoginCanceled();

    void refreshUI();

    ProfileView getOnboardingPresenter();

    RecoverPasswordView getSignUpHandler();

    void resetLoginState();

    /**
     * The request code passed here comes back in the presenter's onActivityResult, where 101 is
     * treated as Google sign-in.
     */
    void startActivityForResult(Intent signInIntent, int rcGoogleSignIn);

    void showProgress();

    void hideProgress();

    void showProgressDialog();

    void hideProgressDialog();

    void setLoginEnabled(boolean enabled);

    void showNoNetwork();
}
