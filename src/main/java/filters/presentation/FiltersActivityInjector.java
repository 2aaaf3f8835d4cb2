package filters.presentation;

import app.tracking.AnalyticsTracker;

import net.wellavik.launcher.presentation.screens.providers.filters.FiltersActivity;

/**
 * Injects the analytics tracker into the target activity.
 */
public final class FiltersActivityInjector {

    public static void injectPresenter(FiltersActivity target, AnalyticsTracker analyticsUtils) {
        // The tracker goes into the field named repository. A second call overwrites it.
        target.repository = analyticsUtils;
    }

}
