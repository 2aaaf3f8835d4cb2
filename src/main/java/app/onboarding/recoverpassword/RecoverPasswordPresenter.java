package app.onboarding.recoverpassword;

/**
 * Switches between the login and recover-password panels and submits the recovery request.
 */
public interface RecoverPasswordPresenter {

    void onDestroy();
    boolean isRecoverPasswordShown();

    void showLogin();
    void showRecoverPassword();

    void onSubmit();

}
