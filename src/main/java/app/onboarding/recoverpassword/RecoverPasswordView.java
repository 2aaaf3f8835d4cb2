/*
 * View contract for the recover-password panel. The animator methods add to a caller's
 * AnimatorSet, and show and hide delegate to the presenter.
 */
package app.onboarding.recoverpassword;

import android.animation.AnimatorSet;
import android.content.Context;

public interface RecoverPasswordView {
    void onDestroy();

    Context getContext();

    RecoverPasswordPresenter getPresenter();

    void clearEmailError();

    void showEmailError(String error);

    void animateToEmail(AnimatorSet animatorSet, String email);

    void animateOut(AnimatorSet animatorSet, boolean wait);

    void animateIn();

    void show();

    void hide();

    String getEmail();
}
