/*
 * Process-wide singleton holding the current User; the id and token setters recreate a null User
 * first, while setUserAgent writes only when both the user and the value are present.
 */
package app.launcher.state;

import net.wellavik.launcher.commons.legacycode.api.models.User;

public class UserSession {
    public static UserSession instance = new UserSession();
    public User user = new User();

    public static UserSession getInstance() {
        return instance;
    }

    public void setCustomUserId(String userId) {
        if (user == null) {
            user = new User();
        }
        user.setIdCustomUser(userId);
    }

    public void setDeviceToken(String token) {
        if (user == null) {
            user = new User();
        }
        user.setDeviceToken(token);
    }

    public User getUser() {
        return user;
    }

    public void setUserAgent(String userAgent) {
        // No User is created here, so with a null user the agent is dropped, and a null agent
        // never overwrites a stored one.
        if (user != null && userAgent != null) {
            user.setUserAgent(userAgent);
        }
    }

}
