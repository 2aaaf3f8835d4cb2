/*
 * Assigns the IntentNavigator supplied by ExternalActivityComponent to an ExternalActivity field
 * by direct write.
 */
package n.a.h.activity.listener;

import n.a.h.d0.deeplink.IntentNavigator;

import net.wellavik.launcher.views.activities.ExternalActivity;

public final class ExternalActivityInjector {
    public static void injectScope(ExternalActivity instance, IntentNavigator scope) {
        instance.matterportLauncher = scope;
    }
}
