/*
 * Assigns the two injected fields of AvatarPickerActivity directly. It sits in the activity's
 * package because those fields are package-private.
 */
package n.a.h.activity.listener;

import app.geolocation.LocationHelper;
import app.share.ApiClientProvider;

public final class AvatarPickerInjector {
    public static void injectScope(AvatarPickerActivity instance, LocationHelper scope) {
        instance.scope = scope;
    }

    public static void injectUploadService(AvatarPickerActivity instance, ApiClientProvider scope) {
        instance.uploadService = scope;
    }
}
