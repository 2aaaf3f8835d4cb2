/*
 * Contract for starting Google or Facebook login and receiving the page's login result as a
 * string.
 */
package app.webbridge;

public interface LoginCallbacks {
    void requestGoogleLogin();

    void requestFacebookLogin();

    void onLoginResult(String isLogged);
}
