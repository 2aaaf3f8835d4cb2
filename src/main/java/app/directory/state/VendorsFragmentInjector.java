/*
 * Static setters that write injected dependencies straight into VendorsFragment's public fields:
 * setNavigator stores the AnalyticsTracker and setAnalytics stores the LocationHelper.
 */
package app.directory.state;

import app.geolocation.LocationHelper;
import app.tracking.AnalyticsTracker;

public final class VendorsFragmentInjector {
    public static final void setNavigator(VendorsFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static final void setAnalytics(VendorsFragment instance, LocationHelper locationHelper) {
        instance.locationHelper = locationHelper;
    }
}
