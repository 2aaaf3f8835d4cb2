/*
 * Supplies the String from AppConfig.getUserAgent for a Context resolved through the stored
 * provider on each get() call.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextLocaleProvider implements Factory<String> {
  public final Provider<Context> contextProvider;

  public ContextLocaleProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public String get() {
    return provide(contextProvider);
  }

  public static ContextLocaleProvider create(Provider<Context> contextProvider) {
    return new ContextLocaleProvider(contextProvider);
  }

  public static String provideNonNull(Context context) {
    // No null check here, unlike the other Context providers, so whatever getUserAgent returns,
    // null included, goes straight to the caller.
    return AppConfig.getUserAgent(context);
  }

  public static String provide(Provider<Context> contextProvider) {
    return provideNonNull(contextProvider.get());
  }
}
