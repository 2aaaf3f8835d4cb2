/*
 * Wraps Facebook SDK login in two flows. loginForCallback stores its manager in
 * pendingCallbackManager, then fetches the Graph "me" profile and reports the id, name and email
 * through an OnboardingCallback. loginWithFacebook stores its manager in callbackManager and
 * passes the raw LoginResult to a LoginCallback. The SDK delivers results through a
 * CallbackManager, so the host screen must forward activity results to the manager that the
 * matching getter returns. Each flow logs out before starting, so any earlier session is cleared.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import analytics.ConnectivityChecker;

import app.onboarding.di.OnboardingCallback;

import br.com.casamentos.launcher.R;

import java.security.MessageDigest;
import java.util.Arrays;

import n.a.h.onboarding.login.LoginListener;

import net.wellavik.launcher.MainApplication;

import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import timber.log.Timber;

public class FacebookLoginHelper {

    /**
     * Replaced on every loginWithFacebook call.
     */
    public CallbackManager callbackManager;
    /**
     * Replaced on every loginForCallback call.
     */
    public CallbackManager pendingCallbackManager;

    public void initialize(Context context) {
        // Logs the key hashes first, then passes the application context, not the given one, to
        // AppEventsLogger.activateApp.
        printKeyHash(context);
        AppEventsLogger.activateApp(MainApplication.getAppContext());
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public CallbackManager getPendingCallbackManager() {
        return pendingCallbackManager;
    }

    /**
     * A missing key yields "" instead of an exception; getFacebookId and getName follow the same
     * pattern for "id" and "name".
     */
    public final String getEmail(JSONObject object) {
        String email = "";
        try {
            email = object.getString("email");
        } catch (JSONException ignored) {
        }
        if (!TextUtils.isEmpty(email)) {
            return email;
        }
        return "";
    }

    public final void printKeyHash(Context context) {
        try {
            PackageInfo info;
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // Hashes each signing certificate and logs the Base64 digest; any failure is
                // ignored.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Timber.tag("LogUsersAndroid").d("KeyHash: %s",
                    Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
        }
    }

    public final String getFacebookId(JSONObject object) {
        String facebookId = "";
        try {
            facebookId = object.getString("id");
        } catch (JSONException ignored) {
        }
        if (!TextUtils.isEmpty(facebookId)) {
            return facebookId;
        }
        return "";
    }

    public final String getName(JSONObject object) {
        String name = "";
        try {
            name = object.getString("name");
        } catch (JSONException ignored) {
        }
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return "";
    }

    /**
     * Needs "name" to be present and non-empty. For example, {"name":""} gives false, and
     * {"name":5} fails the String cast, which is caught and also gives false.
     */
    public final boolean hasValidProfile(JSONObject user) {
        if (user == null) {
            return false;
        }
        try {
            if (!user.has("name")) {
                return false;
            } else if (user.has("name") && TextUtils.isEmpty(((String) user.get("name")))) {
                return false;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
        return true;
    }

    public static void handleLoginResult(FacebookLoginHelper self, Context context, OnboardingCallback callback, LoginResult loginResult, String origin, LoginListener presenter) {
        self.requestProfile(context, callback, loginResult, origin, presenter);
    }

    /**
     * The Graph request runs asynchronously. A response error or an invalid profile reaches
     * onLoginError with a null second argument, and success also passes the access token string.
     */
    public final void requestProfile(final Context context, final OnboardingCallback callback, LoginResult loginResult, final String origin, LoginListener presenter) {
        final LoginResult lResult = loginResult;
        final LoginListener finalPresenter = presenter;
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (user, response) -> {
            if (response.getError() == null) {
                if (hasValidProfile(user)) {
                    String id = getFacebookId(user);
                    String name = getName(user);
                    String email = getEmail(user);
                    callback.onFacebookLogin(context, user, lResult.getAccessToken().getToken(), id, name, email,
                        origin, finalPresenter);
                } else {
                    callback.onLoginError(new Exception("Facebook JSON not valid"), null, finalPresenter);
                }
            } else {
                callback.onLoginError(new Exception("Facebook Graph response with errors"), null, finalPresenter);
            }
        });
        Bundle parameters = new Bundle();
        // Limits the Graph response to these fields; link is requested but not read here.
        parameters.putString("fields", "id,name,link,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Anything thrown while starting the login is reported through onLoginError instead of being
     * rethrown.
     */
    public void loginForCallback(final Activity activity, final OnboardingCallback callback, final String origin, LoginListener presenter) {
        try {
            LoginManager.getInstance().logOut();
            // A fresh manager replaces any earlier one on each call, and it is registered before
            // logInWithReadPermissions starts the login.
            pendingCallbackManager = CallbackManager.Factory.create();
            final LoginListener finalPresenter = presenter;
            LoginManager.getInstance().registerCallback(pendingCallbackManager, new FacebookCallback<LoginResult>() {

                @Override
                public void onSuccess(LoginResult loginResult) {
                    handleLoginResult(FacebookLoginHelper.this, activity, callback, loginResult,
                            origin, finalPresenter);
                }

                @Override
                public void onCancel() {
                    callback.onLoginCancelled(finalPresenter);
                }

                @Override
                public void onError(FacebookException exception) {
                    callback.onLoginError(exception, null, finalPresenter);
                }
            });
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
        } catch (Throwable t) {
            callback.onLoginError(t, null, presenter);
        }
    }

    /**
     * Cancel is ignored and errors only show a toast, so the callback hears about success alone,
     * and only when it is non-null.
     */
    public void loginWithFacebook(final Activity activity, final LoginCallback callback) {
        ConnectivityChecker.checkConnectivity(activity);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                if (callback != null) {
                    callback.onLoginSuccess(loginResult);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(activity, activity.getString(R.string.toast_error_facebook_login), Toast.LENGTH_SHORT).show();
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    public interface LoginCallback {

        void onLoginSuccess(LoginResult loginResult);
    }
}
