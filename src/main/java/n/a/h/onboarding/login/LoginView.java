/*
 * What the presenter needs from the login form: email and password text, field errors, button
 * loading state, and slide animations added to an AnimatorSet the caller starts.
 */
package n.a.h.onboarding.login;

import android.animation.AnimatorSet;
import android.content.Context;

public interface LoginView {

    void dispose();

    void showEmailError(String error);

    LoginPresenter getPresenter();

    void clearEmailError();

    void animateOut(AnimatorSet animatorSet, boolean showProgress);

    String getEmail();

    boolean isLoginFormVisible();

    Context getContext();

    void clearPasswordError();

    void showPasswordError(String error);

    String getPassword();

    void showLoadingState();

    void animateIn(AnimatorSet animatorSet, long delay, String email);

    void resetButton();
}
