/*
 * Supplies a ReviewRepository to the Dagger graph. get() obtains a ReviewApi from the stored
 * provider and passes it to RepositoryFactory.createPartner. The factory caches nothing, so each
 * get() call resolves the api again and calls createPartner again.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.ReviewApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.review.data.ReviewRepository;

public final class ProvidesReviewRepositoryFactory implements Factory<ReviewRepository> {
  public final Provider<ReviewApi> apiProvider;

  public ProvidesReviewRepositoryFactory(Provider<ReviewApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReviewRepository get() {
    return provideInstance(apiProvider);
  }

  public static ReviewRepository provideInstance(Provider<ReviewApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesReviewRepositoryFactory create(Provider<ReviewApi> apiProvider) {
    return new ProvidesReviewRepositoryFactory(apiProvider);
  }

  /**
   * A null from createPartner is never returned; checkNotNull throws a NullPointerException
   * carrying the message instead.
   */
  public static ReviewRepository proxyProvides(ReviewApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createPartner(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
