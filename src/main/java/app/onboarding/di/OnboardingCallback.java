/*
 * Callback contract for the social login flow, in which each method receives the LoginListener
 * that gets the outcome: a cancel, an error with an optional ErrorResponse, or a Facebook result
 * with graph data and tokens.
 */
package app.onboarding.di;

import android.content.Context;

import n.a.h.onboarding.login.LoginListener;

import net.wellavik.datalegacy.api.responses.base.ErrorResponse;

import org.json.JSONObject;

public interface OnboardingCallback {
    void onLoginCancelled(LoginListener listener);

	void onLoginError(Throwable throwable, ErrorResponse errorResponse, LoginListener listener);

    void onFacebookLogin(Context ctx, JSONObject fbGraph, String authCode, String accessToken, String applicationId,
                         String applicationRequestId, String userAgent, final LoginListener listener);
}
