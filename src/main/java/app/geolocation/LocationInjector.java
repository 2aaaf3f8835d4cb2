/*
 * Static setters that each write one dependency onto a WebViewFragment field;
 * DaggerLocationComponent.injectMembers calls all four. Each overwrites its field unconditionally,
 * and none depends on another having run first.
 */
package app.geolocation;

import app.tracking.AnalyticsTracker;
import app.webbridge.DefaultWebAppBridge;
import app.share.WebViewHeightHelper;

public final class LocationInjector {
  public static void injectFlow(WebViewFragment instance, DefaultWebAppBridge flow) {
    instance.javascriptUtilsManager = flow;
  }

  public static void injectDataCache(WebViewFragment instance, AnalyticsTracker dataCache) {
    instance.analyticsUtils = dataCache;
  }

  public static void injectNavigator(WebViewFragment instance, LocationHelper navigator) {
    instance.geolocationManager = navigator;
  }

  public static void injectAnalytics(WebViewFragment instance, WebViewHeightHelper analytics) {
    instance.webViewHeightHelper = analytics;
  }
}
