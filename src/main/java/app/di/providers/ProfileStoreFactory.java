/*
 * Dagger factory that supplies a SingleDealRepository built by RepositoryFactory.createDealsDetail
 * from a DealsApi. The DealsApi provider is read again on each get() call.
 */
package app.di.providers;

import app.tools.api.DealsApi;
import app.deals.repository2.SingleDealRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileStoreFactory implements Factory<SingleDealRepository> {
  public final Provider<DealsApi> dealsApiProvider;

  public ProfileStoreFactory(Provider<DealsApi> dealsApiProvider) {
    this.dealsApiProvider = dealsApiProvider;
  }

  public static ProfileStoreFactory create(Provider<DealsApi> dealsApiProvider) {
    return new ProfileStoreFactory(dealsApiProvider);
  }

  public static SingleDealRepository provideInstance(Provider<DealsApi> dealsApiProvider) {
    return provide(dealsApiProvider.get());
  }

  public static SingleDealRepository provide(DealsApi dealsApi) {
    SingleDealRepository singleDealRepository = RepositoryFactory.createDealsDetail(dealsApi);
    // A null result throws a NullPointerException with this message instead of being injected.
    Preconditions.checkNotNull(singleDealRepository, "Cannot return null from a non-@Nullable @Provides method");
    return singleDealRepository;
  }

  @Override
  public SingleDealRepository get() {
    return provideInstance(this.dealsApiProvider);
  }
}
