/*
 * Sends analytics in two ways. trackEventAll makes direct SDK calls to Firebase Analytics,
 * AppsFlyer and the Facebook AppEventsLogger. The other track methods build JavaScript from
 * tracking models and run it inside a hidden TrackingWebView. The logger, the web view and the
 * PtraficoTracker listener are static, so init and setListener must run before scripts or
 * trackLocal are used, and they then serve every instance. Scripts go through runScript, which
 * posts them to the main thread, where the web view runs each one or queues it until its page has
 * loaded.
 */
package app.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import analytics.ConnectivityChecker;
import analytics.FeatureToggles;
import app.cookies.CookieHelper;
import app.tracking.deeplink.PtraficoTracker;
import app.tracking.webview.TrackingWebView;

import net.wellavik.data.base.TrackingInfo;
import net.wellavik.data.network.models.vendors.ProvidersTrackingParams;
import net.wellavik.launcher.tracking.model.TrackClicks;
import net.wellavik.launcher.tracking.model.TrackImpressions;
import net.wellavik.launcher.tracking.model.TrackShowTracking;

import org.json.JSONObject;

import org.apache.commons.text.StringEscapeUtils;

public class AnalyticsTracker {

    /**
     * Created in init and used only by trackLocal; despite its name it holds an AppEventsLogger,
     * not a FirebaseAnalytics instance.
     */
    private static AppEventsLogger firebaseAnalytics;

    /**
     * Replaced by each init call, which changes it for all instances at once.
     */
    private static TrackingWebView webView;

    /**
     * Bound to the main looper so scripts reach the web view on the UI thread, whatever thread
     * calls runScript.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable pendingScript;

    /**
     * Static like webView: the app sets its page listener once (MainApplication), and every tracker the
     * screens are given reads it.
     */
    private static PtraficoTracker listener;

    public AnalyticsTracker() {

    }

    /**
     * Enables crash collection and checks connectivity, then creates the shared logger and
     * tracking web view; the proxy object is passed on to TrackingWebView unchanged.
     */
    public void init(final Context context, final Object appUsersProxy) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        ConnectivityChecker.checkConnectivity(context);

        firebaseAnalytics = AppEventsLogger.newLogger(context);

        webView = new TrackingWebView(context, appUsersProxy);
    }

    /**
     * Stores the fixed experiment JSON, URL-encoded, as the _pb_ss_exp cookie, so
     * {"ABTestVendorNativeCatalog":1} becomes %7B%22ABTestVendorNativeCatalog%22%3A1%7D. Java
     * guarantees UTF-8 support, so the catch is not reached in practice.
     */
    public void setExperimentParam(String value) {
        try {
            String json = "{\"ABTestVendorNativeCatalog\":1}";
            json = URLEncoder.encode(json, "utf-8");
            CookieHelper.INSTANCE.setCookie2(value, "_pb_ss_exp", json);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the static field, so the listener applies to every tracker, not just this one.
     */
    public void setListener (PtraficoTracker listener){
        AnalyticsTracker.listener = listener;
    }

    public void setDataParam(String value, String data) {
        CookieHelper.INSTANCE.setCookie2(value, "ie", data);
    }

    /**
     * The value is pasted unquoted into the call, so it must already be a JavaScript expression
     * such as a quoted literal. It goes straight to the web view, bypassing the main-thread post
     * and the page-load queue used by runScript.
     */
    public void setZOrigin(String value) {
        String trackingZ = "setZOrigen(" + value + ");";
        webView.evaluateScript(trackingZ);
    }

    /**
     * Logs "registro" at once and the type-specific event one second later; any type other than
     * "facebook" or "google", null included, yields "registro form". The no-argument Handler binds
     * to the caller's looper, so this must be called from a thread that has one.
     */
    @SuppressLint("CheckResult")
    public void trackRegistration(final Context context, final String type) {
        trackEventAll(context, "registro", null, null);
        new Handler().postDelayed(() -> {
            if (TextUtils.equals(type, "facebook")) {
                trackEventAll(context, "registro facebook", null, null);
            } else if (TextUtils.equals(type, "google")) {
                trackEventAll(context, "registro google", null, null);
            } else {
                trackEventAll(context, "registro form", null, null);
            }
        }, 1000);
    }

    /**
     * Sends the same event to Firebase, AppsFlyer and the logger, in that order; each sink
     * attaches the key/value pair only when both are non-null.
     */
    public void trackEventAll(Context context, String eventType, String key, String value) {
        trackFirebase(context, eventType, key, value);
        trackAppsFlyer(context, eventType, key, value);
        trackLocal(context, eventType, key, value);
    }

    /**
     * Does nothing without a context or an event type; a null map sends the event with no
     * attributes.
     */
    public void trackAppsFlyer(Context context, String eventType, String key, String value) {
        if (context != null && eventType != null) {
            HashMap<String, Object> map = null;
            if (key != null && value != null) {
                map = new HashMap<>();
                map.put(key, value);
            }
            AppsFlyerLib.getInstance().trackEvent(context, eventType, map);
        }
    }

    /**
     * Uses the static logger, so init must have run first. Calling flush after each event sends it
     * immediately instead of batching it. The debug toast appears whenever the toggle is on, even
     * for a null event type.
     */
    public void trackLocal(Context context, String eventType, String key, String value) {
        if (eventType != null) {
            if (key != null && value != null) {
                Bundle bundle = new Bundle();
                bundle.putString(key, value);
                firebaseAnalytics.logEvent(eventType, bundle);
            } else {
                firebaseAnalytics.logEvent(eventType);
            }
            firebaseAnalytics.flush();
        }
        if (FeatureToggles.isTrackNativeEnabled()) {
            Toast.makeText(context, "Event: " + eventType + ", key: " + key + ", value: " + value, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the FirebaseAnalytics singleton on each call; the bundle stays null when the pair is
     * incomplete.
     */
    public void trackFirebase(Context context, String eventType, String key, String value) {
        if (context != null && eventType != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = null;
            if (key != null && value != null) {
                bundle = new Bundle();
                bundle.putString(key, value);
            }
            firebaseAnalytics.logEvent(eventType, bundle);
        }
    }

    // Only the most recently posted script that has not run yet is kept
    public void runScript(String script) {
        // Cancelling first means that two calls in the same main-loop turn, such as runScript(a)
        // then runScript(b), deliver only b to the web view.
        handler.removeCallbacks(pendingScript);
        pendingScript = () -> webView.trackOrQueue(script);
        handler.post(pendingScript);
    }

    /**
     * Returns the map as JSON object text, or an empty string when it is absent. JSONObject
     * escapes slashes as \/, and that escaping is undone here, so {"p":"a/b"} stays {"p":"a/b"}
     * instead of {"p":"a\/b"}.
     */
    private String customDimensionsJson(final TrackingInfo info) {
        String customDimensions = "";
        if (info != null && info.getCustomDimensions() != null) {
            JSONObject customDimensionsObject = new JSONObject(info.getCustomDimensions());
            customDimensions = customDimensionsObject.toString().replace("\\/", "/");
        }
        return customDimensions;
    }

    private String contentGroupsJson(final TrackingInfo info) {
        String contentGroups = "";
        if (info != null && info.getContentGroups() != null) {
            JSONObject customContentGroupsObject = new JSONObject(info.getContentGroups());
            contentGroups = customContentGroupsObject.toString().replace("\\/", "/");
        }
        return contentGroups;
    }

    /**
     * Turns any string into a double-quoted JavaScript literal; buildClickScript uses it for the
     * click payload.
     */
    private String quote(String data) {
        return "\"" + StringEscapeUtils.escapeEcmaScript(data) + "\"";
    }

    /**
     * Each field defaults to an empty string when info or the field is null. The tracking call
     * defaults to trackPTrafico(reduced). When the static listener has a non-empty URL that
     * contains path, the listener's own script is used instead and the listener is reset, so the
     * swap happens once per listener URL; an empty path matches any non-empty URL. The listener is
     * read without a null check, so it must be set before any page script is built.
     */
    private String buildPageScript(final TrackingInfo info) {
        String title = "", url = "", path = "", reduced = "", customDimensions, contentGroups, script = "";
        title = info != null && info.getTitle() != null ? info.getTitle() : "";
        url = info != null && info.getUrl() != null ? info.getUrl() : "";
        path = info != null && info.getPath() != null ? info.getPath() : "";
        reduced = info != null && info.getReduced() != null ? info.getReduced() : "";
        customDimensions = customDimensionsJson(info);
        contentGroups = contentGroupsJson(info);
        script = "trackPTrafico(\"" + StringEscapeUtils.escapeEcmaScript(reduced) + "\");";
        if (!TextUtils.isEmpty(listener.getUrl()) && listener.getUrl().contains(path)) {
            script = listener.buildTrackingScript(reduced);
            listener.reset();
        }
        return "var data = {\"title\": \"" + StringEscapeUtils.escapeEcmaScript(title) + "\"," +
                "\"url\": \"" + StringEscapeUtils.escapeEcmaScript(url) + "\"," +
                "\"path\": \"" + StringEscapeUtils.escapeEcmaScript(path) + "\"," +
                "\"reduced\": \"" + StringEscapeUtils.escapeEcmaScript(reduced) + "\"," +
                "\"customDimensions\": " + customDimensions + "," +
                "\"contentGroups\": " + contentGroups + "};" +
                script +
                "mobile_appusers_trackAnalyticsNativeData" +
                "(data);";
    }

    /**
     * Falls back to the page script when the impressions list is null or empty; otherwise it
     * builds the same script with a trackImpressions array added. TrackImpressions is passed where
     * a TrackingInfo is expected, so it carries that type's fields.
     */
    private String buildImpressionScript(final TrackImpressions impressions) {
        String title = "", url = "", path = "", reduced = "", customDimensions, contentGroups,
                script = "";

        title = impressions != null && impressions.getTitle() != null ? impressions.getTitle() : "";
        url = impressions != null && impressions.getUrl() != null ? impressions.getUrl() : "";
        path = impressions != null && impressions.getPath() != null ? impressions.getPath() : "";
        reduced = impressions != null && impressions.getReduced() != null ? impressions.getReduced() : "";
        customDimensions = customDimensionsJson(impressions);
        contentGroups = contentGroupsJson(impressions);
        if (impressions == null || impressions.getTrackImpressions() == null ||
                impressions.getTrackImpressions().isEmpty()) {
            return buildPageScript(impressions);
        } else {
            script = "trackPTrafico(\"" + StringEscapeUtils.escapeEcmaScript(reduced) + "\");";
            if (!TextUtils.isEmpty(listener.getUrl()) && listener.getUrl().contains(path)) {
                script = listener.buildTrackingScript(reduced);
                listener.reset();
            }
            return "var data = {\"title\": \"" + StringEscapeUtils.escapeEcmaScript(title) + "\"," +
                    "\"url\": \"" + StringEscapeUtils.escapeEcmaScript(url) + "\"," +
                    "\"path\": \"" + StringEscapeUtils.escapeEcmaScript(path) + "\"," +
                    "\"reduced\": \"" + StringEscapeUtils.escapeEcmaScript(reduced) + "\"," +
                    "\"customDimensions\": " + customDimensions + "," +
                    "\"contentGroups\": " + contentGroups + "," +
                    "\"trackImpressions\": [" + impressionsList(impressions) + "]};" +
                    script +
                    "mobile_appusers_trackAnalyticsNativeData" +
                    "(data);";
        }
    }

    /**
     * Any piece of click data missing at any level becomes an empty string or 0, so category
     * "Vendor" and action "open" with nothing else yield ga_trackEventAll("Vendor", "open", "", 0,
     * 0). Locale.US keeps the %d digits ASCII whatever the device locale.
     */
    private String buildProviderScript(final ProvidersTrackingParams trackingParams) {
        String category = "", action = "", label = "";
        int value = 0, nonInteractor = 0;

        category = trackingParams != null && trackingParams.getClick() != null && trackingParams.getClick().getCategory() != null ? trackingParams.getClick().getCategory() : "";
        action = trackingParams != null && trackingParams.getClick() != null && trackingParams.getClick().getAction() != null ? trackingParams.getClick().getAction() : "";
        label = trackingParams != null && trackingParams.getClick() != null && trackingParams.getClick().getLabel() != null ? trackingParams.getClick().getLabel() : "";
        value = trackingParams != null && trackingParams.getClick() != null && trackingParams.getClick().getValue() != null ? trackingParams.getClick().getValue() : 0;
        nonInteractor = trackingParams != null && trackingParams.getClick() != null && trackingParams.getClick().getNonInteractor() != null ? trackingParams.getClick().getNonInteractor() : 0;

        return String.format(
                Locale.US,
                "ga_trackEventAll(\"%1$s\", \"%2$s\", \"%3$s\", %4$d, %5$d)",
                StringEscapeUtils.escapeEcmaScript(category),
                StringEscapeUtils.escapeEcmaScript(action),
                StringEscapeUtils.escapeEcmaScript(label),
                value,
                nonInteractor
        );
    }

    /**
     * clicks is dereferenced without a check, so callers must pass a non-null value, as
     * trackClicks does. With no click payload it becomes a page script; otherwise the script
     * carries trackClicks but makes no tracking call and no listener swap.
     */
    private String buildClickScript(final TrackClicks clicks) {
        String title = "", url = "", path = "", reduced = "", customDimensions, contentGroups, trackClicks, script = "";
        title = clicks != null && clicks.getTitle() != null ? clicks.getTitle() : "";
        url = clicks != null && clicks.getUrl() != null ? clicks.getUrl() : "";
        path = clicks != null && clicks.getPath() != null ? clicks.getPath() : "";
        reduced = clicks != null && clicks.getReduced() != null ? clicks.getReduced() : "";
        customDimensions = customDimensionsJson(clicks);
        contentGroups = contentGroupsJson(clicks);
        if (TextUtils.isEmpty(clicks.getTrackingClicks())) {
            return buildPageScript(clicks);
        } else {
            trackClicks = quote(clicks.getTrackingClicks());
            // The strings are format arguments, not part of the pattern, so a % inside a title
            // cannot break the formatting.
            return String.format(
                    Locale.US,
                    "var data = {\"title\": \"%1$s\"," +
                            "\"url\": \"%2$s\"," +
                            "\"path\": \"%3$s\"," +
                            "\"reduced\": \"%4$s\"," +
                            "\"customDimensions\": %5$s," +
                            "\"contentGroups\": %6$s," +
                            "\"trackClicks\": %7$s};" +
                            "mobile_appusers_trackAnalyticsNativeData" +
                            "(data);",
                    StringEscapeUtils.escapeEcmaScript(title),
                    StringEscapeUtils.escapeEcmaScript(url),
                    StringEscapeUtils.escapeEcmaScript(path),
                    StringEscapeUtils.escapeEcmaScript(reduced),
                    customDimensions,
                    contentGroups,
                    trackClicks
            );
        }
    }

    private String buildShowScript(final TrackShowTracking showTracking) {
        // Strings go into single-quoted literals, and String.valueOf turns a null field into the
        // text "null". The Ni value comes before the V value, and both are inserted unescaped as
        // raw JavaScript.
        return "ga_trackEventAll('" + StringEscapeUtils.escapeEcmaScript(String.valueOf(showTracking.getDataTrackC())) + "', " +
                "'" + StringEscapeUtils.escapeEcmaScript(String.valueOf(showTracking.getDataTrackA())) + "', " +
                "'" + StringEscapeUtils.escapeEcmaScript(String.valueOf(showTracking.getDataTrackL())) + "', " +
                showTracking.getDataTrackNi() + ", " +
                showTracking.getDataTrackV() + ");";
    }

    public void trackPage(final TrackingInfo info) {
        if (info != null) {
            runScript(buildPageScript(info));
        }
    }

    /**
     * No null check is needed here because buildProviderScript gives every missing field a
     * default.
     */
    public void trackProvider(final ProvidersTrackingParams providersTrackingParams) {
        runScript(buildProviderScript(providersTrackingParams));
    }

    public void trackClicks(final TrackClicks clicks) {
        if (clicks != null) {
            runScript(buildClickScript(clicks));
        }
    }

    public void trackImpressions(final TrackImpressions impressions) {
        if (impressions != null) {
            runScript(buildImpressionScript(impressions));
        }
    }

    /**
     * showTracking must be non-null, because buildShowScript dereferences it directly.
     */
    public void trackShow(final TrackShowTracking showTracking) {
        runScript(buildShowScript(showTracking));
    }

    /**
     * Quotes and escapes each entry and joins them with commas, so entries a and b give "a","b"
     * inside the caller's brackets; a null or empty list gives an empty string.
     */
    private String impressionsList(final TrackImpressions impressions) {
        if (impressions != null && impressions.getTrackImpressions() != null && !impressions.getTrackImpressions().isEmpty()) {
            ArrayList<String> values = new ArrayList<>();

            for (String v : impressions.getTrackImpressions()) {
                values.add("\"" + StringEscapeUtils.escapeEcmaScript(v) + "\"");
            }
            return TextUtils.join(",", values);
        }
        return "";
    }
}
