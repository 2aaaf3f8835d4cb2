/*
 * Contract for login state: reacting to login status and user info strings, the legacy-user flag,
 * logout and the persisted logged-in check.
 */
package userSession;

import app.launcher.presentation.main.MainPresenterView;

public interface UserSessionControl {
    void handleLoginStatus(String status, boolean identidad);
    void setLegacyUser(boolean isLegacyUser);
    boolean isLegacyUser();
    void setListener(MainPresenterView listener);

    boolean isLoggedIn();

    void handleUserInfo(String type, String value);

    void logout();
}
