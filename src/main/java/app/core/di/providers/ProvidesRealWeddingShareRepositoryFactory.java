/*
 * get() pulls a RealWeddingShareApi from the stored provider and passes it to
 * RepositoryFactory.createRecommendedItems. The factory holds only that provider and no built
 * value, so every get() call resolves the api again and calls createRecommendedItems again.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.RealWeddingShareApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.talterix.data.RealWeddingShareRepository;

/**
 * Dagger factory that supplies a RealWeddingShareRepository built from a RealWeddingShareApi.
 */
public final class ProvidesRealWeddingShareRepositoryFactory implements Factory<RealWeddingShareRepository> {
  /**
   * Queried once per get() call; this class never reads it anywhere else.
   */
  public final Provider<RealWeddingShareApi> apiProvider;

  public ProvidesRealWeddingShareRepositoryFactory(Provider<RealWeddingShareApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RealWeddingShareRepository get() {
    return provideInstance(apiProvider);
  }

  public static RealWeddingShareRepository provideInstance(
      Provider<RealWeddingShareApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesRealWeddingShareRepositoryFactory create(Provider<RealWeddingShareApi> apiProvider) {
    return new ProvidesRealWeddingShareRepositoryFactory(apiProvider);
  }

  /**
   * Static so a caller holding an api can skip the provider. A null from createRecommendedItems
   * turns into a NullPointerException carrying the message.
   */
  public static RealWeddingShareRepository proxyProvides(RealWeddingShareApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createRecommendedItems(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
