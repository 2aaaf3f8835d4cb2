/*
 * Supplies a DressesRepository to the Dagger graph. get() pulls a DressesApi from the stored
 * provider and hands it to RepositoryFactory.createShow. Nothing is cached here, so each get()
 * call resolves the api and calls createShow anew.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.DressesApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dresses.repository.DressesRepository;

public final class ProvidesDressesRepositoryFactory implements Factory<DressesRepository> {
  public final Provider<DressesApi> apiProvider;

  public ProvidesDressesRepositoryFactory(Provider<DressesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DressesRepository get() {
    return provideInstance(apiProvider);
  }

  public static DressesRepository provideInstance(Provider<DressesApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesDressesRepositoryFactory create(Provider<DressesApi> apiProvider) {
    return new ProvidesDressesRepositoryFactory(apiProvider);
  }

  /**
   * Wraps the createShow result in checkNotNull, so a null result turns into a
   * NullPointerException with the message instead of being returned.
   */
  public static DressesRepository proxyProvides(DressesApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createShow(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
