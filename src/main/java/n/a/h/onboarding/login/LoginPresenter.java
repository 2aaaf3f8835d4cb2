package n.a.h.onboarding.login;

/**
 * Drives the login form. dispose() ends any login request still running.
 */
public interface LoginPresenter {

    void dispose();

    boolean isEmailLogin();

    void loginWithFacebook();

    void showForm(boolean showForm);

    void loginWithEmail(String email);

    LoginListener getListener();

    void loginWithGoogle();

    void onLoginClicked();

    void setEmailLogin(boolean emailLogin);
}
