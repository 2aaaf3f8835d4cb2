/*
 * Contract for the recover-password presenter that the recover view drives.
 */
package app.onboarding.recoverpassword;

public interface RecoverPasswordPresenter {

    void onDestroy();
    boolean isRecoverFormVisible();

    void close();
    void showRecoverPassword();

    void onSubmit();

}
