/*
 * Binds the recover panel's email field and builds the animators that move the recover panel and
 * the login panel between fixed offsets. The constructor binds views, creates its own presenter,
 * stores the offsets, and then places both panels. setupViews reads the offsets, so it must run
 * last. animateToEmail and animateOut only add animators to a set the presenter starts, and both
 * raise LoginFlags.signInInProgress while the motion runs.
 */
package app.onboarding.recoverpassword;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import br.com.casamentos.launcher.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.onboarding.di.LoginFlags;
import app.onboarding.di.OnboardingController;
import app.onboarding.di.OnboardingView;
import app.tracking.AnalyticsTracker;

public class RecoverPasswordViewImpl implements RecoverPasswordView {
    public TextInputLayout emailLayout;
    public TextInputEditText emailInput;
    public RecoverPasswordPresenter presenter;
    public Context context;
    public View recoverPanel;
    public View loginPanel;
    /**
     * Horizontal position where the login panel sits while the recover panel is in view.
     */
    public int offsetX;
    /**
     * Vertical position where the recover panel waits, and where both panels go when they slide
     * out.
     */
    public int offsetY;

    public RecoverPasswordViewImpl(OnboardingView host, OnboardingController formView, View recoverPanel, View loginPanel, int offsetX, int offsetY, AnalyticsTracker tracker) {
        this.context = host.getContext();
        this.recoverPanel = recoverPanel;
        this.loginPanel = loginPanel;
        bindViews();
        // Created after context and views are set, because the presenter reads getContext in its
        // constructor.
        this.presenter = new RecoverPasswordPresenterImpl(host, formView, this, tracker);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        setupViews();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public RecoverPasswordPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void clearEmailError() {
        emailLayout.setError(null);
    }

    @Override
    public void showEmailError(String error) {
        emailLayout.setError(error);
    }

    @Override
    public void animateToEmail(AnimatorSet set, String email) {
        LoginFlags.signInInProgress = true;
        ObjectAnimator move1 = ObjectAnimator.ofFloat(recoverPanel, View.X, 0).setDuration(0);
        ObjectAnimator move2 = ObjectAnimator.ofFloat(recoverPanel, View.Y, offsetY).setDuration(0);
        ObjectAnimator move3 = ObjectAnimator.ofFloat(loginPanel, View.X, offsetX).setDuration(0);
        ObjectAnimator move4 = ObjectAnimator.ofFloat(loginPanel, View.Y, 0).setDuration(0);
        ObjectAnimator move5 = ObjectAnimator.ofFloat(recoverPanel, View.Y, 0).setDuration(300);
        set.play(move1).with(move2).with(move3).with(move4).before(move5).after(300);
        move5.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LoginFlags.signInInProgress = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                emailInput.setText(email);
            }
        });
    }

    @Override
    public void animateOut(AnimatorSet set, final boolean wait) {
        LoginFlags.signInInProgress = true;
        ObjectAnimator move1 = ObjectAnimator.ofFloat(recoverPanel, View.Y, 0, offsetY).setDuration(200);
        ValueAnimator move2 = ObjectAnimator.ofFloat(loginPanel, View.Y, 0, offsetY).setDuration(200);
        move2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                clearEmail();
                LoginFlags.signInInProgress = wait;
            }
        });
        set.play(move1).with(move2);
    }

    @Override
    public String getEmail() {
        return emailInput.getText().toString();
    }

    @Override
    public void animateIn() {
        ValueAnimator move1 = ObjectAnimator.ofFloat(recoverPanel, View.X, 0, -offsetX);
        move1.setDuration(200);
        ValueAnimator move2 = ObjectAnimator.ofFloat(loginPanel, View.X, offsetX, 0);
        move2.setDuration(200);
        AnimatorSet set = new AnimatorSet();
        set.play(move1).before(move2);
        set.start();
    }

    @Override
    public void show() {
        presenter.close();
    }

    @Override
    public void hide() {
        presenter.showRecoverPassword();
    }

    public void clearEmail() {
        // Setting null empties the field, and that also fires the watcher, which clears the error
        // anyway.
        emailInput.setText(null);
        clearEmailError();
    }

    public final void bindViews() {
        // bind email
        emailLayout = recoverPanel.findViewById(R.id.tilRecoverPasswordEmail);
        emailInput = recoverPanel.findViewById(R.id.etRecoverPasswordEmail);
    }

    public final void setupViews() {
        // Matches the snap targets in animateToEmail, so the first slide starts from the same
        // layout.
        recoverPanel.setX(0);
        recoverPanel.setY(offsetY);
        recoverPanel.setVisibility(View.VISIBLE);

        loginPanel.setX(offsetX);
        loginPanel.setY(0);
        loginPanel.setVisibility(View.VISIBLE);

        // email text watcher
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit removes a stale validation message as soon as the user types.
                clearEmailError();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
