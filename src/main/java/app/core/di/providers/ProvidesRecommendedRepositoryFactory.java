/*
 * Supplies a RecommendedRepository to the Dagger graph. get() pulls a RecommendationsApi from the
 * stored provider and passes it to RepositoryFactory.createRecommended. Nothing is cached here, so
 * each get() call resolves the api again and calls createRecommended anew.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.RecommendationsApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import n.a.e.c.i0.recommended.RecommendedRepository;

public final class ProvidesRecommendedRepositoryFactory implements Factory<RecommendedRepository> {
  public final Provider<RecommendationsApi> apiProvider;

  public ProvidesRecommendedRepositoryFactory(Provider<RecommendationsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecommendedRepository get() {
    return provideInstance(apiProvider);
  }

  public static RecommendedRepository provideInstance(Provider<RecommendationsApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesRecommendedRepositoryFactory create(Provider<RecommendationsApi> apiProvider) {
    return new ProvidesRecommendedRepositoryFactory(apiProvider);
  }

  /**
   * Usable without a factory instance when the api is already at hand. A null result from
   * createRecommended makes checkNotNull throw a NullPointerException with the message.
   */
  public static RecommendedRepository proxyProvides(RecommendationsApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createRecommended(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
