// Stand-in for the Facebook SDK (sign-in service, not rebuilt): hands the login activity's result to the registered callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** Login results come back under LOGIN_REQUEST_CODE; RESULT_OK with an "access_token" extra is a login. */
    final class Impl implements CallbackManager {
        public static final int LOGIN_REQUEST_CODE = 0xface;

        private FacebookCallback<LoginResult> loginCallback;

        public void registerLoginCallback(FacebookCallback<LoginResult> callback) {
            loginCallback = callback;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != LOGIN_REQUEST_CODE || loginCallback == null) {
                return false;
            }
            String token = data == null ? null : data.getStringExtra("access_token");
            if (resultCode == Activity.RESULT_CANCELED) {
                loginCallback.onCancel();
            } else if (resultCode == Activity.RESULT_OK && token != null) {
                // Unlike the SDK, whose LoginResult also carries the granted and declined
                // permissions, this keeps only the token and the application and user ids taken
                // from the extras.
                AccessToken accessToken = new AccessToken(token, data.getStringExtra("application_id"), data.getStringExtra("user_id"));
                AccessToken.setCurrentAccessToken(accessToken);
                loginCallback.onSuccess(new LoginResult(accessToken));
            } else {
                loginCallback.onError(new FacebookException("Login failed"));
            }
            return true;
        }
    }
}
