/*
 * Tracks the user's web login state. handleLoginStatus persists the logged-in flag and resets user
 * data on logout. It then runs the full login or logout path when the flag differs from the
 * session user's, or only refreshes the UI when it doesn't. The login path copies the session
 * cookie onto the user, tracks the event, reloads the page and binds the push device. The logout
 * path clears cookies and chat state, tracks the event, reloads the page, clears the launcher
 * badge and unbinds the device, while handleUserInfo parses Base64 JSON user info for the side
 * menu and badge.
 */
package userSession;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.webkit.CookieManager;

import analytics.FeatureToggles;
import n.a.h.v.events.EventStreams;
import n.a.h.v.format.PreferencesUtils;
import app.cookies.CookieHelper;
import app.core.environment.ApiEnvironment;
import app.data.api.DataServiceProvider;
import app.launcher.presentation.main.MainPresenterView;
import app.launcher.presentation.main.MainViewContract;
import app.launcher.state.UserSession;
import app.pusher.PusherManager;
import app.share.ApiClientProvider;
import app.share.TutorialPrefs;
import app.tracking.AnalyticsTracker;
import app.ui.base2.MainView;
import n.a.h.d0.q.c.banner.BannerManager;
import chat.concierge.timers.ConciergeChatManager;

import net.wellavik.launcher.MainApplication;
import net.wellavik.launcher.commons.legacycode.api.models.Device;
import net.wellavik.launcher.commons.legacycode.api.models.Result;
import net.wellavik.launcher.commons.legacycode.api.models.User;
import net.wellavik.launcher.commons.legacycode.api.models.UserMenu;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import me.leolin.shortcutbadger.ShortcutBadger;

import timber.log.Timber;

public class UserSessionManager implements UserSessionControl {
    public final MainViewContract host;
    /**
     * Must be set through setListener before login handling, since the login, logout and user-info
     * paths call it without a null check.
     */
    public MainPresenterView listener;
    public final AnalyticsTracker sideMenu;
    /**
     * Holds the legacy-website-user flag written by setLegacyUser and returned by isLegacyUser.
     */
    public boolean loggedIn = false;
    public Context context;

    public UserSessionManager(MainViewContract mainViewContract, AnalyticsTracker analyticsTracker) {
        this.host = mainViewContract;
        this.sideMenu = analyticsTracker;
        this.context = host.getActivity2();
    }

    public void setListener(MainPresenterView listener) {
        this.listener = listener;
    }

    /**
     * Only users with a device token are bound, and the user id must parse as an integer or
     * Integer.valueOf throws. The server result is only logged; the Pusher unsubscribe and
     * showMessage run at once without waiting for it.
     */
    public final void bindPushDevice(final User user) {
        if (user.getDeviceToken() != null) {
            DataServiceProvider.getInstance().getDataService().bindUser(Integer.valueOf(user.getUserId()), user.getDeviceToken(), new Callback<Result<Device>>() {
                public void success(Result<Device> device, Response response) {
                    Timber.tag("LauncherUsersAndroid").d("bindUser success");
                }

                public void failure(RetrofitError error) {
                    Timber.tag("LauncherUsersAndroid").e(error, "bindUser failure");
                }
            });
            PusherManager.getInstance().unsubscribe();
            this.listener.showMessage(String.valueOf(user.getUserId()));
        }
    }

    public boolean isLoggedIn() {
        // Reads the flag written by storeLoggedPreference, i.e. the last reported status rather
        // than the session user object.
        return PreferencesUtils.getBoolean(MainApplication.getAppContext(), "PREFERENCE_KEY_IS_LOGGED_KEY");
    }

    /**
     * Called from handleLogin's UI-thread task, where runOnUiThread runs its body at once instead
     * of queueing it.
     */
    public final void onLoginSuccessUi() {
        if (this.host != null) {
            this.host.getActivity2().runOnUiThread(() -> {
                UserSessionManager.this.sideMenu.trackEventAll(UserSessionManager.this.context, "login", null, null);
                ApiClientProvider.reloadPage(listener, false);
            });
        }
    }

    public void handleUserInfo(String type, String value) {
        // Decoded with default Base64 flags into a platform-charset string; malformed Base64
        // throws IllegalArgumentException, which is not caught here.
        final String url = new String(Base64.decode(value, 0));
        // Handled only when the listener's user session is a MainView whose tab navigator is not
        // locked; otherwise the info is dropped.
        if (this.host != null && (this.listener.getUserSession() instanceof MainView)) {
            if (!((MainView) this.listener.getUserSession()).getTabNavigator().isLocked()) {
                try {
                    JSONObject jsonObject = new JSONObject(url);
                    int typeIndex = -1;
                    // Only the exact type STATS_USER_INFO selects index 0; any other type leaves
                    // -1 and returns without effect.
                    switch (type.hashCode()) {
                        case -34452254:
                            if (type.equals("STATS_USER_INFO")) {
                                typeIndex = 0;
                                break;
                            }
                            break;
                    }
                    switch (typeIndex) {
                        case 0:
                            final UserMenu userMenu = new UserMenu();
                            // getBoolean, getString and getInt throw on a missing or mistyped key,
                            // aborting the whole update; only isLegacyWebsiteUser is optional and
                            // defaults to false.
                            userMenu.setIsLogged(jsonObject.getBoolean("isLogged"));
                            userMenu.setUrlPerfil(jsonObject.getString("urlPerfil"));
                            userMenu.setNumMessages(jsonObject.getInt("numMessages"));
                            userMenu.setUrlMessages(jsonObject.getString("urlMessages"));
                            userMenu.setAvatar(jsonObject.getString("avatar"));
                            userMenu.setNombre(jsonObject.getString("nombre"));
                            userMenu.setIsLegacyWebsiteUser(jsonObject.optBoolean("isLegacyWebsiteUser"));
                            userMenu.setRol(jsonObject.getString("rol"));

                            // The legacy flag is stored on the calling thread, while the menu and
                            // badge update on the UI thread.
                            setLegacyUser(userMenu.isLegacyWebsiteUser());

                            this.host.getActivity2().runOnUiThread(() -> {
                                listener.getDialogFactory().setUserMenu2(userMenu);
                                listener.updateBadge(userMenu.getIsLogged(), userMenu.getAvatar(), userMenu.getNumMessages());
                            });
                            return;
                        default:
                            return;
                    }
                } catch (JSONException e) {
                    // Parse failures are printed and otherwise ignored, so the earlier menu state
                    // stays.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears the flag, cookies and ids and the title text, but skips handleLogout, so no tracking,
     * reload, device unbind or Pusher unsubscribe happens here.
     */
    public void logout() {
        this.storeLoggedPreference(false);
        this.clearUserData(false);
        this.keepLoginState(false);
    }

    @Override
    public void setLegacyUser(boolean isLegacyUser) {
        this.loggedIn = isLegacyUser;
        // Also posted to the navigator's legacy-user state for its observers.
        this.host.getNavigator().getLegacyUserState().postValue(isLegacyUser);

    }

    public void handleLoginStatus(String str, boolean identidad) {
        // Only the exact string true means logged in; null or any other value means logged out.
        boolean z = "true".equals(str);
        this.storeLoggedPreference(z);
        User user = UserSession.getInstance().getUser();
        // Read before clearUserData, which on logout sets the session user's flag to false.
        // Example: a logged-in user with status false gives true and runs handleLogout, while
        // status true gives false and only keepLoginState.
        boolean hasChanged = user.getIsLogged() != z;
        this.clearUserData(z);
        if (hasChanged) {
            this.applyLoginState(user, z, identidad);
        } else {
            this.keepLoginState(z);
        }
    }

    public boolean isLegacyUser() {
        return loggedIn;
    }

    public final String getSessionCookie(boolean identidad) {
        // identidad selects the cookie for the login URL; otherwise the API domain's cookie is
        // read.
        return identidad ? CookieManager.getInstance().getCookie(ApiEnvironment.getLoginUrl()) : CookieManager.getInstance().getCookie(ApiEnvironment.getDomain());
    }

    public final void applyLoginState(User user, boolean isUserLogged, boolean identidad) {
        if (isUserLogged) {
            this.handleLogin(user, identidad);
        } else {
            this.handleLogout(user);
        }
        // The user's flag changes only after the login or logout work, then the new value is
        // posted to the navigator.
        user.setIsLogged(isUserLogged);
        this.host.getNavigator().getLoggedInState().postValue(isUserLogged);
    }

    public final void keepLoginState(boolean logged) {
        Timber.tag("LauncherUsersAndroid").d("Mantiene estado: %b", logged);
        if (FeatureToggles.isFlagUS()) {
            BannerManager.INSTANCE.setHidden(true);
        }
        if (logged) {
            // When logged in, the user id from CookieHelper goes to showMessage; when logged out,
            // the title text is cleared.
            this.listener.showMessage(CookieHelper.INSTANCE.getUserId());
        } else {
            this.listener.setTitleText(null);
        }
    }

    public final void handleLogin(User user, boolean identidad) {
        if (this.host != null) {
            this.host.getActivity2().runOnUiThread(() -> {
                String cookieHeader = getSessionCookie(identidad);
                // Without a session cookie, the tutorial mark, cookie copy, tracking and device
                // binding are skipped, but the event below still fires.
                if (cookieHeader != null) {
                    Timber.tag("LauncherUsersAndroid").d("Se ha logado");
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                    TutorialPrefs.INSTANCE.markTutorialShown(settings);
                    CookieHelper.INSTANCE.applyCookiesToUser(cookieHeader, user);
                    onLoginSuccessUi();
                    bindPushDevice(user);
                }

                EventStreams.INSTANCE.getEvents().onNext(Boolean.TRUE);
            });
        }
    }

    public final void handleLogout(User user) {
        if (this.host != null) {
            Timber.tag("LauncherUsersAndroid").d("Se ha deslogado");
            if (user != null) {
                user.resetCookiesInLogout();
            }
            ConciergeChatManager.resetChatState();
            host.getActivity2().runOnUiThread(() -> {
                sideMenu.trackEventAll(context, "logout", null, null);
                ApiClientProvider.reloadPage(listener, true);
            });
            ShortcutBadger.removeCount(host.getActivity2());
        }
        // Runs whether or not host is set, as do the unsubscribe and state event below.
        if (user != null && user.getDeviceToken() != null) {
            DataServiceProvider.getInstance().getDataService().unbindUser(user.getDeviceToken(), new Callback<Result<Device>>() {
                public void success(Result<Device> device, Response response) {
                    Timber.tag("LauncherUsersAndroid").d("unbindUser success");
                }

                public void failure(RetrofitError error) {
                    Timber.tag("LauncherUsersAndroid").e(error, "unbindUser failure");
                }
            });
        }
        PusherManager.getInstance().unsubscribe();
        EventStreams.INSTANCE.getState().onNext(Boolean.TRUE);
    }

    public final void storeLoggedPreference(boolean value) {
        PreferencesUtils.putBoolean(MainApplication.getAppContext(), "PREFERENCE_KEY_IS_LOGGED_KEY", value);
    }

    public final void clearUserData(boolean isLogin) {
        // On login this does nothing; on logout the stored cookies are dropped and the session
        // user is reset to id "0" with no uc or user type.
        if (!isLogin) {
            CookieHelper.INSTANCE.setStoredCookies(null);
            User user = UserSession.getInstance().getUser();
            if (user != null) {
                user.setIsLogged(false);
                user.setUc(null);
                user.setUserId("0");
                user.setUserType(null);
            }
        }
    }

}
