/*
 * Login-page bridge. isAllowed is always false, so pusher init and message calls are refused.
 * Login requests go to the injected Google or Facebook launchers, and a successful result asks the
 * login flow to reload.
 */
package app.webbridge;

import android.text.TextUtils;

import app.styles.login.web.FacebookLoginListener;
import app.styles.login.web.IntentLauncher;
import app.styles.login.web.WebLoginHost;

public class SocialLoginPusher extends BasePusher implements LoginCallbacks {

    public FacebookLoginListener facebookLogin;
    public IntentLauncher googleLogin;
    public WebLoginHost loginFlow;

    /**
     * Set on the first "true" result, so a reload is requested at most once per instance; nothing
     * resets it.
     */
    public boolean loginHandled = false;

    @Override
    public Boolean isAllowed() {
        return false;
    }

    public void setFacebookLogin(FacebookLoginListener facebookLogin) {
        this.facebookLogin = facebookLogin;
    }

    public void setGoogleLogin(IntentLauncher googleLogin) {
        this.googleLogin = googleLogin;
    }

    public void setLoginFlow(WebLoginHost loginFlow) {
        this.loginFlow = loginFlow;
    }

    @Override
    public void requestGoogleLogin() {
        logCall("googleLogin");
        if (googleLogin != null) {
            googleLogin.launchForResult();
        }
    }

    @Override
    public void requestFacebookLogin() {
        logCall("appFacebookLogin");
        if (facebookLogin != null) {
            facebookLogin.onFacebookLoginRequested();
        }
    }

    @Override
    public void onLoginResult(String isLogged) {
        // Only the exact string "true" counts. "false", "TRUE", an empty string or null do
        // nothing.
        if (loginFlow != null && !TextUtils.isEmpty(isLogged) && TextUtils.equals("true", isLogged) && !loginHandled) {
            loginHandled = true;
            loginFlow.onReloadRequested();
        }
    }

}
