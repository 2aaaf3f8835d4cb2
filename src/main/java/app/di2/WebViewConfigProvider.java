/*
 * Provides a ConnectionTypeSource from AppConfig.getConnectionInfo() through a singleton factory;
 * get() and provide() both reach provideNonNull, which throws a NullPointerException with the
 * given message if the value is null.
 */
package app.di2;

import app.web.config.ConnectionTypeSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewConfigProvider implements Factory<ConnectionTypeSource> {
  public static final WebViewConfigProvider instance = new WebViewConfigProvider();

  public static ConnectionTypeSource provideNonNull() {
    return Preconditions.checkNotNull(AppConfig.getConnectionInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConnectionTypeSource provide() {
    return provideNonNull();
  }

  public ConnectionTypeSource get() {
    return provide();
  }

  public static WebViewConfigProvider getInstance() {
    return instance;
  }
}
