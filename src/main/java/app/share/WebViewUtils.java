/*
 * WebView teardown, reading the default user agent through a temporary WebView, and minimum checks
 * for email, name and password input.
 */
package app.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.WebView;

import analytics.FeatureToggles;

import app.web.config.WebViewLoader;

public class WebViewUtils {

    public static void destroyWebView(WebView webView) {
        // Clears history and the in-memory cache (false keeps disk files), loads a blank page,
        // pauses, removes children, then destroys the view; any error is swallowed.
        if (webView != null) {
            try {
                webView.clearHistory();
                webView.clearCache(false);
                WebViewLoader.INSTANCE.loadUrl(webView, "about:blank");
                webView.onPause();
                webView.removeAllViews();
                webView.destroyDrawingCache();
                webView.destroy();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Returns null when the context is null or the WebView cannot be created; the temporary view
     * is destroyed after reading its user agent.
     */
    public static String getUserAgent(Context context) {
        String userAgent = null;
        if (context != null) {
            try {
                WebView webView = new WebView(context);
                userAgent = webView.getSettings().getUserAgentString();
                destroyWebView(webView);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return userAgent;
    }

    public static boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) return false;

        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidName(String name) {
        if (TextUtils.isEmpty(name)) return false;
        // Names need at least 2 characters with the US or CA flag and 3 otherwise; for example,
        // "Al" passes only with one of those flags.
        if (FeatureToggles.isFlagUS() || FeatureToggles.isFlagCA()) {
            return name.length() >= 2;
        } else {
            return name.length() >= 3;
        }
    }

    /**
     * Only length is checked: six or more characters pass, whatever they are.
     */
    public static boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password)) return false;

        return password.length() >= 6;
    }
}
