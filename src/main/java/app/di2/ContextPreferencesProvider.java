/*
 * Hands out the SharedPreferences that AppConfig.getSharedPreferences returns for a Context; get()
 * delegates to the static provide(), which pulls the Context from contextProvider and passes it to
 * provideNonNull.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextPreferencesProvider implements Factory<SharedPreferences> {
  public final Provider<Context> contextProvider;

  public ContextPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public SharedPreferences get() {
    return provide(contextProvider);
  }

  public static ContextPreferencesProvider create(Provider<Context> contextProvider) {
    return new ContextPreferencesProvider(contextProvider);
  }

  public static SharedPreferences provideNonNull(Context context) {
    return Preconditions.checkNotNull(AppConfig.getSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferences provide(Provider<Context> contextProvider) {
    // Being static, this can be called without a factory instance; a null from AppConfig throws
    // inside provideNonNull rather than being returned.
    return provideNonNull(contextProvider.get());
  }
}
