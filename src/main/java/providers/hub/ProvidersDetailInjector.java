/*
 * Static setter that stores the LocationHelper in a ProvidersHubFragment's geolocationManager
 * field.
 */
package providers.hub;

import app.geolocation.LocationHelper;

public final class ProvidersDetailInjector {
    public static final void setDetailNavigation(ProvidersHubFragment instance, LocationHelper geolocationManager) {
        instance.geolocationManager = geolocationManager;
    }
}
