/*
 * Writes the LocationHelper chosen by PermissionActivityComponent straight into
 * PermissionActivity's locationHelper field.
 */
package n.a.h.activity.listener;

import app.geolocation.LocationHelper;

import net.wellavik.launcher.views.activities.PermissionActivity;

public final class PermissionActivityInjector {
    public static void injectScope(PermissionActivity instance, LocationHelper scope) {
        instance.locationHelper = scope;
    }
}
