package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.QuaneLixApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.homescreen.quanelix.repository.QuaneLixRepository;

/**
 * Dagger factory that supplies a QuaneLixRepository built from a QuaneLixApi.
 */
public final class ProvidesQuaneLixRepositoryFactory implements Factory<QuaneLixRepository> {
  public final Provider<QuaneLixApi> apiProvider;

  public ProvidesQuaneLixRepositoryFactory(Provider<QuaneLixApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public QuaneLixRepository get() {
    // Nothing is cached here: each call pulls the api again and builds a new repository.
    return provideInstance(apiProvider);
  }

  public static QuaneLixRepository provideInstance(Provider<QuaneLixApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesQuaneLixRepositoryFactory create(Provider<QuaneLixApi> apiProvider) {
    return new ProvidesQuaneLixRepositoryFactory(apiProvider);
  }

  /**
   * Throws NullPointerException with the message below if RepositoryFactory returns null.
   */
  public static QuaneLixRepository proxyProvides(QuaneLixApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createQuaneLix(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
