/*
 * Supplies AppDependencies from ServiceLocator.provideUserRepository for a Context: get() forwards
 * the stored provider to provide(), which resolves the Context and passes it to provideNonNull for
 * the null-checked lookup.
 */
package app.di2;

import android.content.Context;

import app.util.url.AppDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextServiceProvider implements Factory<AppDependencies> {
  public final Provider<Context> contextProvider;

  public ContextServiceProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public AppDependencies get() {
    return provide(contextProvider);
  }

  public static ContextServiceProvider create(Provider<Context> contextProvider) {
    return new ContextServiceProvider(contextProvider);
  }

  public static AppDependencies provideNonNull(Context context) {
    // A null from the locator raises a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(ServiceLocator.provideUserRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppDependencies provide(Provider<Context> contextProvider) {
    return provideNonNull(contextProvider.get());
  }
}
