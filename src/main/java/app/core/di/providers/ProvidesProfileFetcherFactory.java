/*
 * Supplies a ProfileFetcher to the Dagger graph from a ProfileApi and a ProfileMapper, each taken
 * from its own provider. Both are passed to RepositoryFactory.createHome. The factory stores only
 * the two providers, so each get() call resolves both again and calls createHome again.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.ProfileApi;
import app.injection.chat.ProfileMapper;
import homescreen.profile.ProfileFetcher;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesProfileFetcherFactory implements Factory<ProfileFetcher> {
  public final Provider<ProfileApi> apiProvider;

  public final Provider<ProfileMapper> dependencyProvider;

  public ProvidesProfileFetcherFactory(Provider<ProfileApi> apiProvider,
      Provider<ProfileMapper> dependencyProvider) {
    this.apiProvider = apiProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ProfileFetcher get() {
    return provideInstance(apiProvider, dependencyProvider);
  }

  public static ProfileFetcher provideInstance(Provider<ProfileApi> apiProvider,
      Provider<ProfileMapper> dependencyProvider) {
    // The api provider is queried first and the mapper provider second, following Java's
    // left-to-right argument evaluation.
    return proxyProvides(apiProvider.get(), dependencyProvider.get());
  }

  public static ProvidesProfileFetcherFactory create(Provider<ProfileApi> apiProvider,
      Provider<ProfileMapper> dependencyProvider) {
    return new ProvidesProfileFetcherFactory(apiProvider, dependencyProvider);
  }

  /**
   * When createHome returns null, checkNotNull throws a NullPointerException with the message, so
   * callers never get a null fetcher.
   */
  public static ProfileFetcher proxyProvides(ProfileApi api, ProfileMapper dependency) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createHome(api, dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
