/*
 * Static setters that write injected collaborators straight into a CategoriesFragment's fields;
 * CategoriesComponent calls both while the fragment is being constructed.
 */
package app.vendors.categories;

import app.tracking.AnalyticsTracker;
import app.geolocation.LocationHelper;

public final class CategoriesFragmentBinder {

    public static void setNavigationHelper(CategoriesFragment fragment, AnalyticsTracker navigationHelper) {
        fragment.navigationHelper = navigationHelper;
    }

    public static void setCategoriesRepository(CategoriesFragment fragment, LocationHelper repository) {
        fragment.categoriesRepository = repository;
    }
}
