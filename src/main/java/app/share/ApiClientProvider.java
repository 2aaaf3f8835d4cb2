/*
 * Builds and caches a Retrofit web service whose requests carry device, app version, connection
 * type and cookie headers, and resolves links by sending a HEAD request with redirects turned off.
 * resolveRedirect and openUrl both make a relative path absolute against the web base URL, check
 * its path against an exclusion pattern, and otherwise read the Location header from the response.
 * resolveRedirect blocks and returns the result, while openUrl works asynchronously and hands it
 * to the presenter, falling back to a deep link on the web domain. The service and its
 * OkHttpClient are static and shared by every instance, and reloadPage clears the cached service
 * so the next getWebService call builds a new one.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import br.com.casamentos.launcher.R;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import analytics.UserAgentHelper;

import app.cookies.CookieHelper;
import app.core.environment.ApiEnvironment;
import app.core.environment.DeviceInfo;
import app.web.config.OsVersion;
import app.launcher.presentation.main.MainPresenterView;
import app.launcher.state.UserSession;
import app.ui.base2.HomeTabsView;
import app.web.config.ConnectionStateMonitor;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.wellavik.datalegacy.legacycode.api.WebService;
import net.wellavik.launcher.MainApplication;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

import timber.log.Timber;

/**
 * Provides API clients for communication with the server.
 */
public class ApiClientProvider {

    public Context context;

    /**
     * Cache for getWebService; null means the next call builds a fresh adapter, and reloadPage
     * sets it back to null.
     */
    public static WebService webService = null;

    /**
     * Shared by every adapter that getWebService builds, so the timeouts set there apply to
     * anything else using this client.
     */
    public static OkHttpClient httpClient = new OkHttpClient();

    public ApiClientProvider(Context context) {
        this.context = context;
    }

    /**
     * Clearing the cache first makes the next getWebService call read the current ApiEnvironment
     * base URL again; the menu reload and the swipe change happen only when a view can be
     * resolved.
     */
    public static void reloadPage(MainPresenterView activity, boolean changedToggle) {
        webService = null;
        MainPresenterView mainActivity = resolveActivity(activity);
        if (mainActivity != null) {
            mainActivity.getDialogFactory().loadUserMenu();
            mainActivity.setSwipeEnabled(changedToggle);
        }
    }

    /**
     * A non-null argument wins; otherwise the main view held by ActivityHolder is used, and the
     * result is null when neither is available.
     */
    public static MainPresenterView resolveActivity(MainPresenterView activity) {
        if (activity != null) {
            return activity;
        } else {
            return ActivityHolder.getActivity() != null &&
                    ActivityHolder.getActivity().getMainPresenterView() != null ? ActivityHolder.getActivity().getMainPresenterView() : null;
        }
    }

    public static URL toUrl(String url) throws MalformedURLException {
        return new URL(url);
    }

    public static String makeAbsoluteUrl(String path) {
        if (!TextUtils.isEmpty(path) && !path.contains("://")) {
            path = ApiEnvironment.getWebBaseUrl() + path;
        }
        return path;
    }

    /**
     * The pattern is compiled from a string resource on every call, and matches() must cover the
     * whole URL path; the host and query are not part of the test.
     */
    public static boolean matchesExclusion(Context context, URL url) {
        Pattern pattern = Pattern.compile(context.getString(R.string.pattern_exclusion));
        Matcher matcher = pattern.matcher(url.getPath());
        return matcher.matches();
    }

    /**
     * Runs the request synchronously with execute, so callers must stay off the Android main
     * thread. It returns "" for a null url, an excluded path or any exception; when there is no
     * Location header, makeAbsoluteUrl(null) yields null.
     */
    public static String resolveRedirect(Context context, String url) {
        if (url != null) {
            try {
                url = ApiClientProvider.makeAbsoluteUrl(url);
                boolean exclude = ApiClientProvider.matchesExclusion(context, DisplayUtils.toUrl(url));
                if (!exclude) {
                    // Because redirects are not followed, a 3xx response keeps its Location header
                    // and exposes the target instead of loading it.
                    final OkHttpClient client = new OkHttpClient();
                    client.setFollowRedirects(false);
                    Request request = new Request.Builder().url(url)
                        .header("x-app-users-android",
                                    DeviceInfo.getAppVersion(context))
                        .header("x-app-users-android-version",
                                OsVersion.getOsVersion())
                        .header("x-app-users-android-customer-user-id",
                                DeviceInfo.getAndroidId(context))
                        .header("x-app-connection-type", ConnectionStateMonitor.INSTANCE.getUserAgentSuffix())
                        .head()
                        .build();
                    Response response = client.newCall(request).execute();
                    if (response != null) {
                        return ApiClientProvider.makeAbsoluteUrl(response.header("Location"));
                    }
                }
            } catch (Exception e) {
                // Malformed URLs and network errors both end here and fall through to the ""
                // result.
                Timber.tag("LogUsersAndroid").d("Exception resolving URL");
            }
        }
        return "";
    }

    public static void notifyItems(Context context, List<HomeTabsView> items) {
        for (HomeTabsView item : items) {
            UserAgentHelper
                    .updateWebViewUserAgent(item.getWebView(), ConnectionStateMonitor.INSTANCE);
        }
    }

    /**
     * Returns quietly on a null url or presenter, and anything thrown while setting up the request
     * is swallowed.
     */
    public void openUrl(final Activity activity, final MainPresenterView presenter, final String url) {
        if (url == null || presenter == null) {
            return;
        }
        try {
            final String absoluteUrl = makeAbsoluteUrl(url);
            boolean exclude = matchesExclusion(activity, DisplayUtils.toUrl(absoluteUrl));

            if (!exclude) {
                OkHttpClient client = new OkHttpClient();
                client.setFollowRedirects(false);
                Request request = new Request.Builder().url(absoluteUrl).header("x-app-users-android", DeviceInfo.getAppVersion(activity)).head().build();
                // enqueue delivers callbacks on a background thread, so each path switches to the
                // UI thread.
                client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            // A network failure rewrites every occurrence of the mobile domain to
                            // the web domain and opens the result as a deep link on the UI thread.
                            String mobileUrl = absoluteUrl.replace(ApiEnvironment.getMobileDomain(), ApiEnvironment.getWebDomain());
                            activity.runOnUiThread(() -> presenter.handleDeepLink(Uri.parse(mobileUrl), true));
                        }

                        @Override
                        public void onResponse(final Response response) {
                            // Since redirects are off, 3xx codes also take this branch. For
                            // example, a 301 with Location "/a" opens the base URL plus "/a", and
                            // a 200 without Location opens the request URL.
                            if (response.code() < 400) {
                                activity.runOnUiThread(() -> {
                                    String location = makeAbsoluteUrl(response.header("Location"));
                                    if (location != null && !location.isEmpty()) {
                                        presenter.openUrl(location);
                                    } else {
                                        presenter.openUrl(makeAbsoluteUrl(response.request().urlString()));
                                    }
                                });
                            } else {
                                // Responses with code 400 or higher fall back to the same
                                // domain-rewritten deep link as a network failure.
                                String resolvedUrl = ApiClientProvider.makeAbsoluteUrl(url);
                                String mobileUrl = resolvedUrl.replace(ApiEnvironment.getMobileDomain(), ApiEnvironment.getWebDomain());
                                activity.runOnUiThread(() -> presenter.handleDeepLink(Uri.parse(mobileUrl), true));
                            }
                        }
                    });
            } else {
                // Excluded paths skip the network probe and open the deep link directly on the
                // calling thread.
                String mobileUrl = absoluteUrl.replace(ApiEnvironment.getMobileDomain(), ApiEnvironment.getWebDomain());
                presenter.handleDeepLink(Uri.parse(mobileUrl), true);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Builds the adapter only while the cache is empty, so endpoint, converter and timeouts are
     * fixed until reloadPage clears it.
     */
    public WebService getWebService() {
        if (webService == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.setFieldNamingStrategy(new FieldNameTranslator());
            Gson gson = builder.create();

            // The interceptor runs for every request, so the user agent, cookies and connection
            // type are read at send time, not at build time.
            RequestInterceptor requestInterceptor = request -> {
                request.addHeader("User-Agent", UserSession.getInstance().getUser().getUserAgent());
                String domain = ApiEnvironment.getWebDomain();
                request.addHeader("Cookie", CookieHelper.INSTANCE.transform(domain));
                request.addHeader("x-app-users-android",
                    DeviceInfo.getAppVersion(getContext()));
                request.addHeader("x-app-users-android-version",
                    OsVersion.getOsVersion());
                request.addHeader("x-app-users-android-customer-user-id", DeviceInfo.getAndroidId(getContext()));
                request.addHeader("x-app-connection-type", ConnectionStateMonitor.INSTANCE.getUserAgentSuffix());
            };
            httpClient.setConnectTimeout(5, TimeUnit.MINUTES);
            httpClient.setReadTimeout(5, TimeUnit.MINUTES);
            httpClient.setWriteTimeout(5, TimeUnit.MINUTES);
            RestAdapter.Builder newApi = new RestAdapter.Builder()
                    .setLogLevel(RestAdapter.LogLevel.BASIC)
                    .setClient(new OkClient(httpClient))
                    .setEndpoint(ApiEnvironment.getWebBaseUrl())
                    .setRequestInterceptor(requestInterceptor)
                    .setConverter(new GsonConverter(gson));

            RestAdapter restAdapter = newApi.build();
            webService = restAdapter.create(WebService.class);
        }
        return webService;
    }

    /**
     * Falls back to the application context and stores it in the field, so later calls reuse it.
     */
    public final Context getContext() {
        if (context == null) {
            context = MainApplication.getAppContext();
        }
        return context;
    }

    /** Drops the first character of the field name and lower-cases the next one. */
    public class FieldNameTranslator implements FieldNamingStrategy {

        @Override
        public String translateName(Field f) {
            // For example, "mUserId" becomes "userId"; a field name shorter than two characters
            // makes substring throw.
            return f.getName().substring(1, 2).toLowerCase() + f.getName().substring(2);
        }
    }
}
