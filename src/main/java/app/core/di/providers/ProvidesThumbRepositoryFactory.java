/*
 * Supplies a ThumbRepository to the Dagger graph. get() takes a KeepSearchingApi from the stored
 * provider and passes it to RepositoryFactory.createRegistry. Nothing is cached here, so every
 * get() call resolves the api and calls createRegistry again.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.KeepSearchingApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.search.thumb.ThumbRepository;

public final class ProvidesThumbRepositoryFactory implements Factory<ThumbRepository> {
  public final Provider<KeepSearchingApi> apiProvider;

  public ProvidesThumbRepositoryFactory(Provider<KeepSearchingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ThumbRepository get() {
    return provideInstance(apiProvider);
  }

  public static ThumbRepository provideInstance(Provider<KeepSearchingApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesThumbRepositoryFactory create(Provider<KeepSearchingApi> apiProvider) {
    return new ProvidesThumbRepositoryFactory(apiProvider);
  }

  /**
   * checkNotNull turns a null from createRegistry into a NullPointerException with the message, so
   * callers only see a non-null repository.
   */
  public static ThumbRepository proxyProvides(KeepSearchingApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createRegistry(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
