/*
 * Supplies a String-to-String map from AppConfig.getRequestHeaders: get() resolves the Context
 * through the stored provider, and provideNonNull rejects a null map with a NullPointerException.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

public final class ContextMapProvider implements Factory<Map<String, String>> {
  public final Provider<Context> contextProvider;

  public ContextMapProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public Map<String, String> get() {
    return provide(contextProvider);
  }

  /**
   * create() and the constructor are interchangeable; both only keep the provider, and no Context
   * is requested until get() runs.
   */
  public static ContextMapProvider create(Provider<Context> contextProvider) {
    return new ContextMapProvider(contextProvider);
  }

  public static Map<String, String> provideNonNull(Context context) {
    return Preconditions.checkNotNull(AppConfig.getRequestHeaders(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Map<String, String> provide(Provider<Context> contextProvider) {
    return provideNonNull(contextProvider.get());
  }
}
