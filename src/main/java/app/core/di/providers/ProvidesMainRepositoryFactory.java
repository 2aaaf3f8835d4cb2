/*
 * Supplies a MainRepository to the Dagger graph from two inputs: a MainApi and a MainMapper, each
 * taken from its own provider. get() resolves both and passes them to
 * RepositoryFactory.createMain. No instance is kept, so every get() call asks both providers again
 * and calls createMain again.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.MainApi;
import app.home.main.MainMapper;
import app.home.main.repo.MainRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesMainRepositoryFactory implements Factory<MainRepository> {
  public final Provider<MainApi> apiProvider;

  public final Provider<MainMapper> dependencyProvider;

  public ProvidesMainRepositoryFactory(Provider<MainApi> apiProvider, Provider<MainMapper> dependencyProvider) {
    this.apiProvider = apiProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public MainRepository get() {
    return provideInstance(apiProvider, dependencyProvider);
  }

  public static MainRepository provideInstance(Provider<MainApi> apiProvider,
      Provider<MainMapper> dependencyProvider) {
    // Java evaluates arguments left to right, so the api provider is always queried before the
    // mapper provider.
    return proxyProvides(apiProvider.get(), dependencyProvider.get());
  }

  public static ProvidesMainRepositoryFactory create(Provider<MainApi> apiProvider,
      Provider<MainMapper> dependencyProvider) {
    return new ProvidesMainRepositoryFactory(apiProvider, dependencyProvider);
  }

  /**
   * Static entry for callers that already hold both objects. A null from createMain becomes a
   * NullPointerException with the message.
   */
  public static MainRepository proxyProvides(MainApi api, MainMapper dependency) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createMain(api, dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
