/*
 * Drives the email and password login form inside a given root view. It looks up the two input
 * layouts, their edit texts and the login button, parks the form at offsetY, and adds text
 * watchers that drop a field's error as soon as its text changes. It builds a LoginPresenterImpl
 * with itself as the view, and that presenter calls back here for input, errors, button state and
 * slide animations. animateIn and animateOut only add animators to a set the caller starts, and
 * both write the shared LoginFlags.signInInProgress flag when they are called and again when the
 * slide ends.
 */
package n.a.h.onboarding.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import br.com.casamentos.launcher.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.onboarding.di.LoginFlags;
import app.onboarding.di.OnboardingController;
import app.onboarding.di.OnboardingView;
import app.tracking.AnalyticsTracker;
import app.ui.util.TextAlignment;
import app.ui.util.TextViewUtils;

public class LoginFormView implements LoginView {

    public Context context;
    public View rootView;
    public LoginPresenter presenter;
    /**
     * Order matters here. bindViews must run before the presenter and setupListeners use the
     * widgets. offsetY must be assigned before setupListeners, which moves the root view to
     * offsetY; if it were still 0, the form would start on screen.
     */
    public LoginFormView(OnboardingView host, OnboardingController navigator, View view, int offsetY, AnalyticsTracker analytics) {
        // Assigned first because the presenter's constructor reads it back through getContext().
        this.context = host.getContext();
        this.rootView = view;
        bindViews();
        this.presenter = new LoginPresenterImpl(host, navigator, this, analytics);

        this.offsetY = offsetY;
        setupListeners();
    }

    /**
     * Forwards to the presenter, which disposes any login request still awaiting a reply.
     */
    @Override
    public void dispose() {
        if (presenter != null) {
            presenter.dispose();
        }
    }

    public TextInputLayout emailLayout;
    public TextInputEditText emailEditText;
    public TextInputLayout passwordLayout;
    public TextInputEditText passwordEditText;
    public Button loginButton;
    /**
     * Y position of the hidden form. The form sits at Y 0 when shown and slides between 0 and this
     * value.
     */
    public int offsetY;

    /**
     * Hides the floating hint while the error shows. clearEmailError restores it, so the two calls
     * must stay paired.
     */
    @Override
    public void showEmailError(String error) {
        emailLayout.setError(error);
        emailLayout.setHintEnabled(false);
    }

    @Override
    public LoginPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void clearEmailError() {
        emailLayout.setError(null);
        emailLayout.setHintEnabled(true);
    }

    /**
     * First snaps the view to (0, 0) with zero-length animators, then slides Y to offsetY over 200
     * ms. When the slide ends, the fields are emptied and unfocused and signInInProgress takes the
     * showProgress value. Passing true therefore leaves the flag set after the form is gone.
     */
    @Override
    public void animateOut(AnimatorSet animatorSet, boolean showProgress) {
        LoginFlags.signInInProgress = true;
        ObjectAnimator x_animation = ObjectAnimator.ofFloat(rootView, View.X, 0.0f).setDuration(0);
        ObjectAnimator y_animation = ObjectAnimator.ofFloat(rootView, View.Y, 0.0f).setDuration(0);
        ValueAnimator translate_animation = ObjectAnimator.ofFloat(rootView, View.Y, offsetY).setDuration(200);
        translate_animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                resetFields();
                clearFocus();
                LoginFlags.signInInProgress = showProgress;
            }
        });
        animatorSet.play(x_animation).with(y_animation).before(translate_animation);
    }

    @Override
    public String getEmail() {
        return emailEditText.getText().toString();
    }

    @Override
    public boolean isLoginFormVisible() {
        // Reports the presenter's emailLogin flag, which openLogin sets and hidePanel clears, not
        // the view's real visibility.
        return this.presenter.isEmailLogin();
    }

    @Override
    public Context getContext() {
        return context;
    }


    @Override
    public void clearPasswordError() {
        passwordLayout.setError(null);
        passwordLayout.setHintEnabled(true);
    }

    @Override
    public void showPasswordError(String error) {
        passwordLayout.setError(error);
        passwordLayout.setHintEnabled(false);
    }

    @Override
    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    /**
     * The isEnabled check makes repeated calls harmless. Only the first call disables the button
     * and redraws its current text, centered, in its default color. resetButton re-arms it.
     */
    @Override
    public void showLoadingState() {
        if (loginButton.isEnabled()) {
            loginButton.setEnabled(false);
            TextViewUtils.setButtonTextColored(loginButton, loginButton.getText().toString(), loginButton.getTextColors().getDefaultColor(), TextAlignment.CENTER);
        }
    }

    /**
     * The reverse of animateOut. After delay ms it snaps the view to x 0, y offsetY, then slides Y
     * up to 0 over 300 ms. The email goes into its field when the slide starts, and
     * signInInProgress drops to false when it ends.
     */
    @Override
    public void animateIn(AnimatorSet animatorSet, long delay, final String email) {
        LoginFlags.signInInProgress = true;
        ObjectAnimator x_animation = ObjectAnimator.ofFloat(rootView, View.X, 0.0f).setDuration(0);
        ObjectAnimator y_animation = ObjectAnimator.ofFloat(rootView, View.Y, offsetY).setDuration(0);
        ValueAnimator translate_animation = ObjectAnimator.ofFloat(rootView, View.Y, 0).setDuration(300);
        translate_animation.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // This also fires the email watcher, which clears any email error.
                emailEditText.setText(email);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LoginFlags.signInInProgress = false;
            }
        });
        animatorSet.play(x_animation)
                .with(y_animation)
                .before(translate_animation)
                .after(delay);
    }

    /**
     * Undoes showLoadingState by restoring the default label and re-enabling the button, so the
     * next showLoadingState takes effect.
     */
    @Override
    public void resetButton() {
        TextViewUtils.setButtonText(loginButton, context.getString(R.string.onboarding_btn_login));
        loginButton.setEnabled(true);
    }

    /**
     * Empties both fields and clears both errors, which brings back the hints hidden by the
     * show-error methods.
     */
    public final void resetFields() {
        emailEditText.setText(null);
        clearEmailError();
        passwordEditText.setText(null);
        clearPasswordError();
    }

    public final void clearFocus() {
        emailEditText.clearFocus();
        passwordEditText.clearFocus();
    }

    /**
     * The layout under rootView must hold all five ids with these widget types, since every other
     * method uses these fields.
     */
    public final void bindViews() {
        emailLayout = (TextInputLayout) rootView.findViewById(R.id.tilLoginFormEmail);
        emailEditText = (TextInputEditText) rootView.findViewById(R.id.etLoginFormEmail);
        passwordLayout = (TextInputLayout) rootView.findViewById(R.id.tilLoginFormPassword);
        passwordEditText = (TextInputEditText) rootView.findViewById(R.id.etLoginFormPassword);
        loginButton = (Button) rootView.findViewById(R.id.btnLoginFormLogin);
    }

    /**
     * Besides adding watchers, this puts the form at (0, offsetY) and makes it visible, which is
     * the hidden start position animateIn expects.
     */
    public final void setupListeners() {
        rootView.setX(0);
        rootView.setY(offsetY);
        rootView.setVisibility(View.VISIBLE);
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                clearEmailError();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                clearPasswordError();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
