package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.RealWeddingShareApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.talterix.data.GarviToRepository;

/**
 * Dagger factory that supplies a GarviToRepository built from a RealWeddingShareApi.
 */
public final class ProvidesGarviToRepositoryFactory implements Factory<GarviToRepository> {
  public final Provider<RealWeddingShareApi> apiProvider;

  public ProvidesGarviToRepositoryFactory(Provider<RealWeddingShareApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GarviToRepository get() {
    // Nothing is cached here: each call pulls the api again and builds a new repository.
    return provideInstance(apiProvider);
  }

  public static GarviToRepository provideInstance(
      Provider<RealWeddingShareApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesGarviToRepositoryFactory create(Provider<RealWeddingShareApi> apiProvider) {
    return new ProvidesGarviToRepositoryFactory(apiProvider);
  }

  /**
   * Throws NullPointerException with the message below if RepositoryFactory returns null.
   */
  public static GarviToRepository proxyProvides(RealWeddingShareApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createRecommendedItems(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
