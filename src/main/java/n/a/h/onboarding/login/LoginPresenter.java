/*
 * Actions the form and host call on the login presenter: panel show and hide, submit,
 * social-provider recording, and disposal.
 */
package n.a.h.onboarding.login;

public interface LoginPresenter {

    void dispose();

    boolean isEmailLogin();

    void onFacebookLoginClicked();

    void hidePanel(boolean showForm);

    void openLogin(String email);

    LoginListener getLoginListener();

    void onGoogleLoginClicked();

    void submitLogin();

    void setActive(boolean emailLogin);
}
