/*
 * Provides an AnalyticsTracker through a shared singleton factory: get() and provide() both end in
 * provideNonNull, which takes the tracker from ServiceLocator.provideEventTracker() and throws a
 * NullPointerException with the given message if it is null.
 */
package app.di2;

import app.tracking.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProvider implements Factory<AnalyticsTracker> {
  public static final ConfigProvider instance = new ConfigProvider();

  public static AnalyticsTracker provideNonNull() {
    return Preconditions.checkNotNull(ServiceLocator.provideEventTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsTracker provide() {
    return provideNonNull();
  }

  public AnalyticsTracker get() {
    return provide();
  }

  public static ConfigProvider getInstance() {
    return instance;
  }
}
