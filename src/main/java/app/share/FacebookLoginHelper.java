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

import v.a.a;

public class FacebookLoginHelper {

    public f.f.e_2 callbackManager;
    public f.f.e_2 pendingCallbackManager;

    public void initialize(Context context) {
        // Logs the key hashes first, then passes the application context, not the given one, to
        // f.f.f0.g_2.a.
        printKeyHash(context);
        f.f.f0.g_2.a(MainApplication.getAppContext());
    }

    public f.f.e_2 getCallbackManager() {
        return callbackManager;
    }

    public f.f.e_2 getPendingCallbackManager() {
        return pendingCallbackManager;
    }

    /**
     * Gives "" when "email" is missing or empty, never null; object itself must not be null.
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
                // One SHA digest for each signing certificate. Base64.DEFAULT adds a trailing
                // newline to each logged hash.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                a.g("LogUsersAndroid").a("KeyHash: %s",
                    Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same rule as getEmail: "" when "id" is missing or empty.
     */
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

    /**
     * Same rule as getEmail: "" when "name" is missing or empty.
     */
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
     * Valid only with a non-empty string "name". A null user, a missing name, or a non-string
     * value that fails the cast all give false.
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

    /**
     * Static entry point that forwards to requestProfile on the given helper.
     */
    public static void handleLoginResult(FacebookLoginHelper self, Context context, OnboardingCallback callback, f.f.j0.o_2 loginResult, String origin, LoginListener presenter) {
        self.requestProfile(context, callback, loginResult, origin, presenter);
    }

    public final void requestProfile(final Context context, final OnboardingCallback callback, f.f.j0.o_2 loginResult, final String origin, LoginListener presenter) {
        final f.f.j0.o_2 lResult = loginResult;
        final LoginListener finalPresenter = presenter;
        // Graph errors and profiles without a name both go to onLoginError, with different
        // messages.
        f.f.q_2 request = f.f.q_2.K(loginResult.a(), (user, response) -> {
            if (response.g() == null) {
                if (hasValidProfile(user)) {
                    String id = getFacebookId(user);
                    String name = getName(user);
                    String email = getEmail(user);
                    callback.onFacebookLogin(context, user, lResult.a().q(), id, name, email,
                        origin, finalPresenter);
                } else {
                    callback.onLoginError(new Exception("Facebook JSON not valid"), null, finalPresenter);
                }
            } else {
                callback.onLoginError(new Exception("Facebook Graph response with errors"), null, finalPresenter);
            }
        });
        Bundle parameters = new Bundle();
        // Asks for id, name, link and email; only id, name and email are pulled out into separate
        // arguments.
        parameters.putString("fields", "id,name,link,email");
        request.a0(parameters);
        request.i();
    }

    public void loginForCallback(final Activity activity, final OnboardingCallback callback, final String origin, LoginListener presenter) {
        try {
            f.f.j0.m_2.e().k();
            // A fresh manager replaces any earlier one on each call, and it is registered before
            // j() starts the login.
            pendingCallbackManager = f.f.e_2.a.a();
            final LoginListener finalPresenter = presenter;
            f.f.j0.m_2.e().o(pendingCallbackManager, new f.f.g_2<f
                    .f.j0.o_2>() {

                @Override
                public void c(f.f.j0.o_2 loginResult) {
                    handleLoginResult(FacebookLoginHelper.this, activity, callback, loginResult,
                            origin, finalPresenter);
                }

                @Override
                public void d() {
                    callback.onLoginCancelled(finalPresenter);
                }

                @Override
                public void e(f.f.j_2 exception) {
                    callback.onLoginError(exception, null, finalPresenter);
                }
            });
            f.f.j0.m_2.e().j(activity, Arrays.asList("email", "public_profile"));
        } catch (Throwable t) {
            // Any throw during setup goes to the callback as a login error instead of being thrown
            // on.
            callback.onLoginError(t, null, presenter);
        }
    }

    /**
     * Cancel is ignored, an error only shows a toast, and with a null callback the result is
     * dropped.
     */
    public void loginWithFacebook(final Activity activity, final LoginCallback callback) {
        ConnectivityChecker.checkConnectivity(activity);
        callbackManager = f.f.e_2.a.a();
        f.f.j0.m_2.e().k();
        f.f.j0.m_2.e().o(callbackManager, new f.f.g_2<f
                .f.j0.o_2>() {

            @Override
            public void c(f.f.j0.o_2 loginResult) {
                if (callback != null) {
                    callback.onLoginSuccess(loginResult);
                }
            }

            @Override
            public void d() {
            }

            @Override
            public void e(f.f.j_2 error) {
                Toast.makeText(activity, activity.getString(R.string.toast_error_facebook_login), Toast.LENGTH_SHORT).show();
            }
        });
        f.f.j0.m_2.e().j(activity, Arrays.asList("email", "public_profile"));
    }

    public interface LoginCallback {

        void onLoginSuccess(f.f.j0.o_2 loginResult);
    }
}
