/*
 * Supplies the String returned by AppConfig.getVendorsUrl for a Context fetched from the stored
 * provider each time get() is called.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextNameProvider implements Factory<String> {
  public final Provider<Context> contextProvider;

  public ContextNameProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public String get() {
    return provide(contextProvider);
  }

  public static ContextNameProvider create(Provider<Context> contextProvider) {
    return new ContextNameProvider(contextProvider);
  }

  public static String provideNonNull(Context context) {
    // checkNotNull returns the value unchanged when present and throws a NullPointerException
    // carrying this message when it is null.
    return Preconditions.checkNotNull(AppConfig.getVendorsUrl(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String provide(Provider<Context> contextProvider) {
    return provideNonNull(contextProvider.get());
  }
}
