/*
 * Supplies a DealsRepository to the Dagger graph by passing a DealsApi from the stored provider to
 * RepositoryFactory.createDeals. Each get() repeats both steps, because this factory holds no
 * created value.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.DealsApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.deals.repository2.DealsRepository;

public final class ProvidesDealsRepositoryFactory implements Factory<DealsRepository> {
  public final Provider<DealsApi> apiProvider;

  public ProvidesDealsRepositoryFactory(Provider<DealsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DealsRepository get() {
    return provideInstance(apiProvider);
  }

  public static DealsRepository provideInstance(Provider<DealsApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesDealsRepositoryFactory create(Provider<DealsApi> apiProvider) {
    return new ProvidesDealsRepositoryFactory(apiProvider);
  }

  /**
   * This static path lets callers supply the api directly. A null result from createDeals becomes
   * a NullPointerException with the message, not a returned null.
   */
  public static DealsRepository proxyProvides(DealsApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createDeals(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
