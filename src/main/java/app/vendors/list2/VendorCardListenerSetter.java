/*
 * Assigns an AnalyticsTracker to a VendorCardBinder's public listener field from outside.
 */
package app.vendors.list2;

import app.tracking.AnalyticsTracker;

public final class VendorCardListenerSetter {

    public static void setListener(VendorCardBinder binder, AnalyticsTracker listener) {
        binder.listener = listener;
    }
}
