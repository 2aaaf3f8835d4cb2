/*
 * Drives the login dialog from web page events and acts for it on login and back requests.
 * WebLoginDialog creates it with itself as the WebLoginCallback, hands it to WebLoginView as web
 * event listener, Facebook listener and intent launcher, and installs it as the key listener. Page
 * start shows the loading indicator; page finish checks the session and, after a short delay,
 * hides loading and updates the back icon. Links leaving the API domain open in ExternalActivity,
 * and currentUrl remembers a failed URL so that a later finished page clears the connection error
 * only when it is a different URL.
 */
package app.styles.login.web;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.core.environment.ApiEnvironment;
import app.launcher.state.MenuUrlStore;
import app.share.DurationConstants;
import app.share.FacebookLoginHelper;
import app.share.DisplayUtils;
import app.util.url.AppDependencies;
import app.web.config.ConnectionStateMonitor;
import app.web.view.WebViewEventListener;

import net.wellavik.launcher.commons.legacycode.api.models.UrlHideBar;
import net.wellavik.launcher.views.activities.ExternalActivity;

public class WebDialogController implements WebDialogDelegate, DialogInterface.OnKeyListener, WebViewEventListener, FacebookLoginListener, IntentLauncher {
    public WebLoginCallback view;
    /**
     * One timer for every delayed loading update; its tasks run off the UI thread, hence
     * runOnUiThread in onPageFinished2.
     */
    public Timer timer = new Timer();
    public BackPressListener backListener;

    // Url that failed to load, if any
    public String currentUrl;
    public FacebookLoginHelper facebookSdk;
    public AppDependencies authHelper;
    public WebLoginHost contentLayout;

    public interface BackPressListener {
        void onBack();
    }

    public WebDialogController(WebLoginCallback view, WebLoginHost contentLayout, BackPressListener backListener, AppDependencies authHelper, FacebookLoginHelper facebookSdk) {
        this.view = view;
        this.contentLayout = contentLayout;
        this.backListener = backListener;
        this.authHelper = authHelper;
        this.facebookSdk = facebookSdk;
    }

    @Override
    public void onPageStarted2(WebView view, String url, Bitmap favicon) {
        this.view.setLoadingVisible(true);
        updateToolbar(url);
        // Cleared at each page start; onLoadError sets it again if this load fails.
        setCurrentUrl(null);
    }

    @Override
    public void onPageFinished2(WebView webView, String url) {
        updateToolbar(url);
        WebLoginCallback view = this.view;
        // Runs the page script that reports its session state back through the web bridge.
        view.checkSession();
        // After the short delay, hides loading and refreshes navigation on the UI thread, using
        // the WebView's url at that moment rather than the finished url; errors there are printed,
        // not thrown.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Activity activity = WebDialogController.this.view.getActivity();
                // With no activity, the delayed update is dropped.
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        try {
                            view.setLoadingVisible(false);
                            updateNavigation(webView.getUrl());
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    });
                }
            }
        }, DurationConstants.durationShort.intValue());
        // Example: loading X fails, so currentUrl becomes X; when X then finishes the error stays,
        // but a later finished page Y hides it. url must not be null here.
        if (this.view != null && !url.equals(getCurrentUrl())) {
            this.view.hideConnectionError();
        }
    }

    @Override
    public void onReceivedTitle2(WebView webView, String title) {
        WebLoginCallback view = this.view;
        if (view != null) {
            view.updateTitle(title);
        }
        // A new title also refreshes the back icon.
        updateNavigation(webView.getUrl());
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // Offline, the navigation is blocked and handled as a load error, which shows the
        // connection error.
        if (!ConnectionStateMonitor.INSTANCE.isConnected()) {
            onLoadError(view, url);
            return true;
        }
        try {
            setCurrentUrl(null);
            URL parsedUrl = DisplayUtils.toUrl(url);
            // Only http and https are loaded in place; any other scheme returns true, so the
            // WebView neither loads it nor hands it off.
            if (parsedUrl.getProtocol().equals("http") || parsedUrl.getProtocol().equals("https")) {
                // Hosts outside the API domain open in ExternalActivity; returning false lets the
                // WebView load domain pages itself.
                if (!isDomainHost(parsedUrl.getHost(), ApiEnvironment.getDomain())) {
                    openInExternalActivity(view, url);
                    return true;
                }
                return false;
            }
            return true;
        } catch (Throwable ignore) {
            // A url that fails to parse goes to the system browser instead.
            openExternalBrowser(url);
            return true;
        }
    }

    @Override
    public void onLoadError(WebView webView, String failingUrl) {
        setCurrentUrl(failingUrl);
        WebLoginCallback view = this.view;
        if (view != null) {
            view.showConnectionError();
        }
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    private static boolean isDomainHost(String host, String domain) {
        // Strips a leading dot and compares without case; with base b, hosts b and a.b match but
        // ab does not, because a subdomain needs the dot boundary.
        String base = domain.startsWith(".") ? domain.substring(1) : domain;
        String normalizedHost = host.toLowerCase(Locale.ROOT);
        String normalizedBase = base.toLowerCase(Locale.ROOT);
        return normalizedHost.equals(normalizedBase) || normalizedHost.endsWith("." + normalizedBase);
    }

    public final boolean shouldShowToolbar(String url) {
        // Shows the toolbar unless the url starts with the web base url plus a hide-bar entry's
        // path whose mode is none or bottom; an empty url or a missing list keeps it shown.
        if (!TextUtils.isEmpty(url)) {
            ArrayList<UrlHideBar> hideBarUrls = MenuUrlStore.getInstance().getHideBarUrls();
            if (hideBarUrls != null) {
                for (UrlHideBar urlHideBar : hideBarUrls) {
                    if (url.startsWith(ApiEnvironment.getWebBaseUrl() + urlHideBar.getUrl())) {
                        String visibilityMode = urlHideBar.getVisibilityMode();
                        if (TextUtils.equals(visibilityMode, "none") || TextUtils.equals(visibilityMode, "bottom")) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public final void updateToolbar(String url) {
        // The menu page always hides the toolbar, and hideContent also marks the dialog
        // non-interactive; url must not be null, since contains is called on it.
        if (!shouldShowToolbar(url) || url.contains("/app_menu.php")) {
            view.hideContent();
        } else {
            view.showContent();
        }
    }

    public final void updateNavigation(String url) {
        WebLoginCallback view = this.view;
        try {
            if (view != null) {
                // Reaching the menu page closes the dialog; otherwise the back icon follows
                // whether the WebView has history.
                if (url != null && url.contains("/app_menu.php")) {
                    view.cancel();
                } else if (view.canGoBack()) {
                    view.showBackNavigation();
                } else {
                    view.clearNavigationIcon();
                }
            }
        } catch (Throwable th) {
            // Any failure falls back to clearing the navigation icon.
            th.printStackTrace();
            WebLoginCallback webLoginCallback = this.view;
            if (webLoginCallback != null) {
                webLoginCallback.clearNavigationIcon();
            }
        }
    }

    public final void openExternalBrowser(String url) {
        try {
            Activity activity = this.view.getActivity();
            if (activity != null) {
                // Failures here, such as no app handling the url, are swallowed.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
        } catch (Throwable ignore) {
        }
    }

    public final void openInExternalActivity(WebView view, String url) {
        Context context = view.getContext();
        // Only an Activity context starts ExternalActivity; otherwise nothing opens, while
        // shouldOverrideUrl still blocks the link.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, ExternalActivity.class);
            intent.putExtra("ExternalActivity$Url", url);
            context.startActivity(intent);
            // Also stops any load still running in the WebView.
            view.stopLoading();
        }
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    @Override
    public void onFacebookLoginRequested() {
        WebLoginCallback view = this.view;
        Activity activity = view != null ? view.getActivity() : null;
        if (activity != null) {
            // The Facebook flow starts on the UI thread; on success the access token is appended
            // to the app_facebook.php url, which the dialog then loads.
            activity.runOnUiThread(() -> facebookSdk.loginWithFacebook(activity, (e) -> {
                WebLoginCallback view1 = this.view;
                if (view1 != null) {
                    view1.loadUrl(ApiEnvironment.getWebBaseUrl() + "/app_facebook.php?access_token=" + e.getAccessToken().getToken());
                }
            }));
        }
    }

    @Override
    public void onBackRequested() {
        if (this.backListener != null) {
            this.backListener.onBack();
        }
    }

    @Override
    public void launchForResult() {
        WebLoginCallback view = this.view;
        FragmentActivity activity = view != null ? view.getActivity() : null;
        if (activity != null) {
            // Google sign-in starts with request code 101, so its result reaches the activity's
            // onActivityResult under that code.
            activity.startActivityForResult(authHelper.getGoogleSignInClient().getSignInIntent(), 101);
        }
    }

    @Override
    public WebLoginHost getView() {
        return contentLayout;
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int action = event.getAction();
        // Acts only on key release, so one press moves back one page or, with no history, cancels
        // the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP) {
            WebLoginCallback view = this.view;
            if (view != null && view.canGoBack()) {
                this.view.goBack();
            } else {
                WebLoginCallback view2 = this.view;
                if (view2 != null) {
                    view2.cancel();
                }
            }
        }
        // Back is reported as consumed, so the dialog's default back handling never runs.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Each listener getter returns this object in its matching role.
     */
    @Override
    public FacebookLoginListener getFacebookListener() {
        return this;
    }

    @Override
    public IntentLauncher getIntentLauncher() {
        return this;
    }

    @Override
    public WebViewEventListener getWebEventListener() {
        return this;
    }

    @Override
    public DialogInterface.OnKeyListener getKeyListener() {
        return this;
    }
}
