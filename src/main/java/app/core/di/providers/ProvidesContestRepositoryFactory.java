/*
 * Supplies a ContestRepository to the Dagger graph. get() takes a ContestApi from the stored
 * provider and passes it to RepositoryFactory.createContest. No result is kept here, so every
 * get() call resolves the api again and calls createContest again.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.ContestApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import n.a.e.c.contest.data.ContestRepository;

public final class ProvidesContestRepositoryFactory implements Factory<ContestRepository> {
  public final Provider<ContestApi> apiProvider;

  public ProvidesContestRepositoryFactory(Provider<ContestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContestRepository get() {
    return provideInstance(apiProvider);
  }

  public static ContestRepository provideInstance(Provider<ContestApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesContestRepositoryFactory create(Provider<ContestApi> apiProvider) {
    return new ProvidesContestRepositoryFactory(apiProvider);
  }

  /**
   * If createContest returns null, checkNotNull throws a NullPointerException carrying the
   * message. Callers therefore never receive null from any entry point of this factory.
   */
  public static ContestRepository proxyProvides(ContestApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createContest(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
