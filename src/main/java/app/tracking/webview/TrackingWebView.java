/*
 * A hidden web view that loads the tracking page on demand and runs analytics scripts in it,
 * buffering any that arrive before the page has finished. It registers itself as its own event
 * listener, and of those callbacks only onPageFinished2 does anything: it replays the buffer.
 * trackOrQueue starts the load on the first event.
 */
package app.tracking.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.ArrayList;

import analytics.FeatureToggles;
import app.core.environment.ApiEnvironment;
import app.web.view.BaseWebView;
import app.web.view.WebViewEventListener;

public class TrackingWebView extends BaseWebView implements WebViewEventListener {

    /**
     * Holds scripts in arrival order until the page finishes; emptied after each flush.
     */
    private ArrayList<String> pendingEvents = new ArrayList<>();

    public TrackingWebView(Context context, Object appUsersProxy) {
        super(context);
        setOnWebViewEventListener(this);
        setupWebView(false, appUsersProxy);
    }

    @Override
    public void onPageStarted2(WebView webView, String s, Bitmap bitmap) {
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void attachBridge(Object object) {
        // Exposes the object to page JavaScript as window.androidAppUsersProxy.
        addJavascriptInterface(object, "androidAppUsersProxy");
    }

    @Override
    public void onPageFinished2(WebView webView, String s) {
        flushPending();
    }

    @Override
    public boolean shouldOverrideUrl(WebView webView, String s) {
        return false;
    }

    @Override
    public void onLoadError(WebView webView, String s) {
    }

    @Override
    public void onReceivedTitle2(WebView webView, String s) {
    }

    @Override
    public String getInitialUrl() {
        return ApiEnvironment.getWebBaseUrl() + "/" + "app-tracking.php";
    }

    private void trackEvent(String script) {
        evaluateScript(script);
        if (FeatureToggles.isTrackAnalyticsEnabled()) {
            Toast.makeText(getContext(), "Tracking to Analytics: " + script, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs queued scripts in order and clears the list only after the loop, so none is dropped.
     */
    private void flushPending(){
        for(String e : pendingEvents){
            trackEvent(e);
        }
        pendingEvents.clear();
    }

    // Events are queued until the tracking page has finished loading
    public void trackOrQueue(final String event){
        // The first event starts loading the tracking page; it and any later events wait in the
        // queue until onPageFinished2.
        if(!isLoadStarted()){
            loadInitialUrl();
        }
        if(isPageFinished()){
            trackEvent(event);
        }else if(pendingEvents!=null){
            pendingEvents.add(event);
        }
    }
}
