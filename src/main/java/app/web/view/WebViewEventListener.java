/*
 * Callbacks that a BaseWebView forwards its page title, start, finish and error events to;
 * shouldOverrideUrl's result decides whether navigation is taken over.
 */
package app.web.view;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebViewEventListener {
    void onReceivedTitle2(WebView view, String title);

    void onPageStarted2(WebView view, String url, Bitmap favicon);

    void onPageFinished2(WebView view, String url);

    boolean shouldOverrideUrl(WebView view, String url);

    void onLoadError(WebView view, String url);
}
