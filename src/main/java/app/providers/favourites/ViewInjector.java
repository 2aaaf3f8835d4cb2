package app.providers.favourites;

import app.tracking.AnalyticsTracker;

/**
 * Injects the analytics tracker into the target.
 */
public final class ViewInjector {

    public static void injectPresenter(FavouritesFragment target, AnalyticsTracker analytics) {
        // Plain field assignment. Calling this again replaces the earlier tracker.
        target.analyticsUtils = analytics;
    }

}
