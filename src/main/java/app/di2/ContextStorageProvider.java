/*
 * Supplies an IntentNavigator from ServiceLocator.provideSessionRepository for a Context; each
 * get() fetches the Context from contextProvider, passes it through provide() to provideNonNull,
 * and returns the checked result.
 */
package app.di2;

import android.content.Context;

import n.a.h.d0.deeplink.IntentNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextStorageProvider implements Factory<IntentNavigator> {
  public final Provider<Context> contextProvider;

  public ContextStorageProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public IntentNavigator get() {
    return provide(contextProvider);
  }

  public static ContextStorageProvider create(Provider<Context> contextProvider) {
    return new ContextStorageProvider(contextProvider);
  }

  public static IntentNavigator provideNonNull(Context context) {
    // The Context goes straight to the locator; if it returns null, checkNotNull throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(ServiceLocator.provideSessionRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IntentNavigator provide(Provider<Context> contextProvider) {
    return provideNonNull(contextProvider.get());
  }
}
