/*
 * Static setter that stores the AnalyticsTracker in a MessagesFragment's analyticsUtils field.
 */
package n.a.h.d0.vendors.messages;

import app.tracking.AnalyticsTracker;

public final class VendorsListInjector {
    public static final void setListNavigation(MessagesFragment instance, AnalyticsTracker analyticsUtils) {
        instance.analyticsUtils = analyticsUtils;
    }
}
