/*
 * Builds a FiltersCitiesRepository from a VendorSearchApi and a FiltersCitiesMapper through the
 * static MapperFactory.createPrimaryMapper. For that reason it keeps no module instance, unlike
 * the factories that create services. Each get() resolves the API provider first and the mapper
 * provider second.
 */
package app.di.providers2;

import app.filters.FiltersCitiesMapper;
import app.filters.FiltersCitiesRepository;
import app.vendors.api.VendorSearchApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigRepositoryProvider implements Factory<FiltersCitiesRepository> {
  public final Provider<VendorSearchApi> configProvider;

  /**
   * Despite its name, this supplies the FiltersCitiesMapper passed as the second argument; the
   * repository is what this factory returns.
   */
  public final Provider<FiltersCitiesMapper> repositoryProvider;

  public ConfigRepositoryProvider(Provider<VendorSearchApi> configProvider,
      Provider<FiltersCitiesMapper> repositoryProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ConfigRepositoryProvider create(Provider<VendorSearchApi> configProvider,
      Provider<FiltersCitiesMapper> repositoryProvider) {
    return new ConfigRepositoryProvider(configProvider, repositoryProvider);
  }

  public static FiltersCitiesRepository proxyProvideConfigRepository(
      Provider<VendorSearchApi> config, Provider<FiltersCitiesMapper> repository) {
    return provideConfigRepository(config.get(), repository.get());
  }

  public static FiltersCitiesRepository provideConfigRepository(VendorSearchApi config,
      FiltersCitiesMapper repository) {
    // The mapper factory is called statically, so no module takes part. A null repository becomes
    // a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(MapperFactory.createPrimaryMapper(config, repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FiltersCitiesRepository get() {
    return proxyProvideConfigRepository(configProvider, repositoryProvider);
  }
}
