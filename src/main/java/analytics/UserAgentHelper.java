/*
 * Builds the WebView user agent by appending a block delimited by "##" that carries the app
 * version, Android release, Android id, a stored geo preferences id and a caller-supplied suffix.
 * applyUserAgent writes the result into the WebView and then copies the WebView's final string
 * into UserSession.
 */
package analytics;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import app.core.environment.DeviceInfo;
import n.a.h.v.format.PreferencesUtils;
import app.launcher.state.UserSession;

public class UserAgentHelper {
    public static String buildUserAgent(Context context, String baseUserAgent, UserAgentSuffixProvider suffixProvider) {
        String appVersion = DeviceInfo.getAppVersion(context);
        String androidVersion = Build.VERSION.RELEASE;

        String androidId = DeviceInfo.getAndroidId(context);
        String geoPreferencesId = PreferencesUtils.getStringOrDefault(context, "PREFERENCE_KEY_GEO_PREFERENCES_ID", "");
        String salmonSuffix = suffixProvider.getUserAgentSuffix();

        // Fields are separated by "|", with an empty field between the Android id and the geo id:
        // "##Android|app|release|id||geo|suffix##".
        String salmonAdditionalParameters = "##Android|" + appVersion + "|" + androidVersion + "|" + androidId + "||"
                + geoPreferencesId + "|" + salmonSuffix + "##";

        // Cutting at the first "##" drops any block appended earlier, so applying the agent again
        // replaces that block instead of stacking a second one.
        int positionIndex = baseUserAgent.indexOf("##");
        if (positionIndex > -1) {
            baseUserAgent = baseUserAgent.substring(0, positionIndex);
        }

        return baseUserAgent + salmonAdditionalParameters;
    }

    public static String buildUserAgentOrFallback(Context context, WebView webView, UserAgentSuffixProvider suffixProvider) {
        try {
            String baseUserAgent = webView.getSettings().getUserAgentString();
            return buildUserAgent(context, baseUserAgent, suffixProvider);
        } catch (Throwable e) {
            e.printStackTrace();
            return webView.getSettings().getUserAgentString();
        }
    }

    public static void applyUserAgent(WebView webView, UserAgentSuffixProvider suffixProvider) {
        updateWebViewUserAgent(webView, suffixProvider);
        // Read back after the update, so the session stores whatever the WebView holds, including
        // the fallback value.
        UserSession.getInstance().setUserAgent(webView.getSettings().getUserAgentString());
    }

    public static void updateWebViewUserAgent(WebView webView, UserAgentSuffixProvider suffixProvider) {
        if (webView != null && webView.getContext() != null) {
            String newUserAgent = buildUserAgentOrFallback(webView.getContext(), webView, suffixProvider);
            webView.getSettings().setUserAgentString(newUserAgent);
        }
    }


    public interface UserAgentSuffixProvider {
        String getUserAgentSuffix();
    }
}
