/*
 * Configures a WebView with JavaScript, DOM storage and geolocation on, and forwards its page
 * events to one optional listener. Subclasses supply the first URL and attach a bridge object;
 * setupWebView applies settings, user agent and bridge, then sets the page and chrome clients, and
 * may load the first URL last. Page callbacks update the loadStarted and pageFinished flags, and
 * font asset requests are handed to WebFontLoader.
 */
package app.web.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import analytics.UserAgentHelper;
import analytics.WebFontLoader;
import app.web.config.ConnectionStateMonitor;
import app.web.config.WebViewLoader;

public abstract class BaseWebView extends WebView {
    /**
     * Null until setOnWebViewEventListener is called; every callback checks for null, so events
     * before that are dropped.
     */
    public WebViewEventListener eventListener;
    /**
     * Set to true by loadInitialUrl and never reset in this class.
     */
    public boolean loadStarted = false;
    /**
     * Becomes true on the first onPageFinished for any URL and stays true afterwards.
     */
    public boolean pageFinished = false;

    public BaseWebView(Context context) {
        super(context);
    }

    /**
     * Called from setupWebView with whatever bridge was passed; load() passes null, so
     * implementations must accept it.
     */
    public abstract void attachBridge(Object bridge);

    public abstract String getInitialUrl();

    public final WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin that asks, without retaining the choice, so a
                // later request is answered here again.
                callback.invoke(origin, true, false);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (eventListener != null) {
                    eventListener.onReceivedTitle2(view, title);
                }
            }
        };
    }

    public void setOnWebViewEventListener(WebViewEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public boolean isLoadStarted() {
        return loadStarted;
    }

    public boolean isPageFinished() {
        return pageFinished;
    }

    public void load() {
        setupWebView(true, null);
    }

    public void setupWebView(boolean loadInitialUrl, Object bridge) {
        final Context context = getContext();
        enableDebugging();
        getSettings().setGeolocationEnabled(true);
        getSettings().setGeolocationDatabasePath(context.getFilesDir().getPath());
        getSettings().setJavaScriptEnabled(true);
        applyLayerTypeWorkaround();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Enable persistence (this enables the WebStorage API)
        getSettings().setDomStorageEnabled(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setDatabaseEnabled(true);
        getSettings().setDatabasePath(context.getDir("database", Context.MODE_PRIVATE).getPath());

        // The user agent is applied before any page load; it is applied again on every
        // URL-override check.
        UserAgentHelper.applyUserAgent(this, ConnectionStateMonitor.INSTANCE);

        // The bridge is attached before the clients are set and before the first URL loads, so it
        // is in place before this method starts any page.
        attachBridge(bridge);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished = true;
                if (eventListener != null) {
                    eventListener.onPageFinished2(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (eventListener != null) {
                    eventListener.onPageStarted2(view, url, favicon);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only errors of the main document are reported; failing images or scripts are
                // ignored. The listener gets the view's current URL, not the failing request's.
                if (eventListener != null && request.isForMainFrame()) {
                    eventListener.onLoadError(view, view.getUrl());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (eventListener != null && request.isForMainFrame()) {
                    eventListener.onLoadError(view, view.getUrl());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handler cancels the load, and the error is reported for any frame,
                // not only the main one.
                super.onReceivedSslError(view, handler, error);
                if (eventListener != null) {
                    eventListener.onLoadError(view, view.getUrl());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UserAgentHelper.applyUserAgent(view, ConnectionStateMonitor.INSTANCE);
                // Without a listener, false lets the WebView load the URL itself.
                return eventListener != null ? eventListener.shouldOverrideUrl(view, url) : false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Any URL containing /assets/fonts/ is answered by WebFontLoader, e.g. a path like
                // /static/assets/fonts/x.woff matches; other requests take the default path.
                if (request.getUrl().toString().contains("/assets/fonts/")) {
                    return WebFontLoader.INSTANCE.loadFontResponse(getContext(), request.getUrl());
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        setWebChromeClient(createChromeClient());
        // With false, the caller loads the URL later through loadInitialUrl.
        if (loadInitialUrl) {
            loadInitialUrl();
        }
    }

    public void loadInitialUrl() {
        // Marked before loading, so isLoadStarted is true even if the load then fails.
        loadStarted = true;
        WebViewLoader.INSTANCE.loadUrl(this, getInitialUrl());
    }

    public void evaluateScript(String script) {
        // API level 19 and above run the script with evaluateJavascript and no result callback;
        // older levels load it as a javascript: URL.
        if (Build.VERSION.SDK_INT >= 19) {
            evaluateJavascript(script, null);
            return;
        }
        WebViewLoader.INSTANCE.loadUrl(this, "javascript:" + script);
    }

    public final void applyLayerTypeWorkaround() {
        // && binds tighter than ||, so this matches KitKat on devices whose manufacturer is
        // exactly "Sony", or any Jelly Bean device; e.g. KitKat with another manufacturer is
        // skipped.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.MANUFACTURER.equals("Sony") || Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            setLayerType(1, null);
        }
    }

    public final void enableDebugging() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // Remote debugging is turned on only for builds whose ApplicationInfo has the debuggable
        // flag; setWebContentsDebuggingEnabled is static and affects every WebView in the process.
        if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            setWebContentsDebuggingEnabled(true);
        }
    }
}
