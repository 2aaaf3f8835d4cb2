/*
 * Static setters that OnboardingComponent uses to write dependencies straight into
 * OnBoardingActivity fields. The field names differ from the setter names: the login helper goes
 * into dataStore, and the config goes into navigator.
 */
package app.onboarding.di;

import app.shake.ShakeManager;
import app.share.FacebookLoginHelper;
import app.tracking.AnalyticsTracker;
import app.util.url.AppDependencies;

import net.wellavik.launcher.presentation.screens.onboarding.OnBoardingActivity;

public final class OnboardingInjector {

    public static void setLoginHelper(OnBoardingActivity instance, FacebookLoginHelper fb) {
        instance.dataStore = fb;
    }

    public static void setTracker(OnBoardingActivity instance, AnalyticsTracker a) {
        instance.analytics = a;
    }

    public static void setRepository(OnBoardingActivity instance, ShakeManager r) {
        instance.shakeManager = r;
    }

    public static void setConfig(OnBoardingActivity instance, AppDependencies a) {
        instance.navigator = a;
    }
}
