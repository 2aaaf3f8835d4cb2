/*
 * Supplies a RegistryRepository to the Dagger graph. get() takes a RegistryApi from the stored
 * provider and hands it to RepositoryFactory.createRegistryItems. No value is kept between calls,
 * so every get() repeats the provider lookup and the createRegistryItems call.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.RegistryApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.core.domain.homescreen.registry.repository.RegistryRepository;

public final class ProvidesRegistryRepositoryFactory implements Factory<RegistryRepository> {
  public final Provider<RegistryApi> apiProvider;

  public ProvidesRegistryRepositoryFactory(Provider<RegistryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RegistryRepository get() {
    return provideInstance(apiProvider);
  }

  public static RegistryRepository provideInstance(Provider<RegistryApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesRegistryRepositoryFactory create(Provider<RegistryApi> apiProvider) {
    return new ProvidesRegistryRepositoryFactory(apiProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the message when createRegistryItems returns
   * null. Otherwise it returns that result unchanged.
   */
  public static RegistryRepository proxyProvides(RegistryApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createRegistryItems(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
