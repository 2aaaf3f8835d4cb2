/*
 * Builds an ApiClientProvider from a Context: get() passes the stored Context provider to
 * provide(), which resolves the Context and hands it to provideNonNull, where
 * ServiceLocator.provideNetworkModule(context) is called and a null result becomes a
 * NullPointerException.
 */
package app.di2;

import android.content.Context;

import app.share.ApiClientProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextCoreProvider implements Factory<ApiClientProvider> {
  public final Provider<Context> contextProvider;

  public ContextCoreProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public ApiClientProvider get() {
    // The Context is fetched anew from contextProvider on every call; nothing is cached here.
    return provide(contextProvider);
  }

  public static ContextCoreProvider create(Provider<Context> contextProvider) {
    return new ContextCoreProvider(contextProvider);
  }

  public static ApiClientProvider provideNonNull(Context context) {
    return Preconditions.checkNotNull(ServiceLocator.provideNetworkModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiClientProvider provide(Provider<Context> contextProvider) {
    return provideNonNull(contextProvider.get());
  }
}
