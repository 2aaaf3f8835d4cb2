/*
 * Writes injected dependencies straight into MainApplication's public fields: one method sets the
 * analytics tracker, the other the Fragment injector; neither checks for null or returns anything.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import app.tracking.AnalyticsTracker;
import dagger.android.DispatchingAndroidInjector;
import net.wellavik.launcher.MainApplication;

public final class MainApplicationInjector {
  public static void injectConfig(MainApplication instance, AnalyticsTracker analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  public static void injectFragmentInjector(MainApplication instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
