/*
 * Contract the onboarding screen calls into for lifecycle release, back and activity-result
 * routing, Google and social login start, device info and cookie or session persistence, and
 * bottom margins for two buttons. In OnboardingPresenter the navigator stays null until
 * setNavigator, and the methods that navigate dereference it.
 */
package app.onboarding.di;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import app.styles.login.gdpr.GdprListener;

import net.wellavik.datalegacy.entities.Cookies;

public interface OnboardingController {
	void release();

	GdprListener getLoginListener();

	void continueOnboarding(SharedPreferences preferences);

	void adjustButtonMargins(Context ctx, ViewGroup root, View btn1, View btn2);

	void onActivityResult(Context context, int requestCode, int resultCode, Intent data);

	void onBackPressed(boolean isSignUpPanelShown, boolean isRegister, boolean isLoginPanelShow, boolean isRecoverPanelShow);

    void dismissProgress();

    void skipLogin();

    void startGoogleSignIn(Context context);

    void saveDeviceInfo();

    void setNavigator(Navigator navigator);

    void startSocialLogin(Activity context);

    void logError(Throwable e);

    void saveCookies(SharedPreferences preferences);

    void saveSession(Cookies cookies);

    Navigator getNavigator();
}
