/*
 * Combines a VendorFiltersApi with a FiltersExtendedMapper into a FiltersExtendedRepository
 * through the static MapperFactory.createSecondaryMapper. Its API input has the type that
 * DeviceConfigProvider implements, so DeviceConfigProvider can serve as this factory's first
 * provider, giving the chain ProviderSource to VendorFiltersApi to FiltersExtendedRepository. Each
 * get() resolves the API before the mapper.
 */
package app.di.providers2;

import app.filters.FiltersExtendedMapper;
import app.filters.FiltersExtendedRepository;
import app.vendors.api.VendorFiltersApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceRepositoryProvider implements Factory<FiltersExtendedRepository> {
  public final Provider<VendorFiltersApi> deviceConfigProvider;

  /**
   * Despite its name, this supplies the FiltersExtendedMapper, not a repository.
   */
  public final Provider<FiltersExtendedMapper> repositoryProvider;

  public DeviceRepositoryProvider(Provider<VendorFiltersApi> deviceConfigProvider,
      Provider<FiltersExtendedMapper> repositoryProvider) {
    this.deviceConfigProvider = deviceConfigProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DeviceRepositoryProvider create(Provider<VendorFiltersApi> deviceConfigProvider,
      Provider<FiltersExtendedMapper> repositoryProvider) {
    return new DeviceRepositoryProvider(deviceConfigProvider, repositoryProvider);
  }

  public static FiltersExtendedRepository proxyProvideDeviceRepository(
      Provider<VendorFiltersApi> deviceConfig, Provider<FiltersExtendedMapper> repository) {
    return provideDeviceRepository(deviceConfig.get(), repository.get());
  }

  public static FiltersExtendedRepository provideDeviceRepository(VendorFiltersApi deviceConfig,
      FiltersExtendedMapper repository) {
    // A null repository from createSecondaryMapper raises a NullPointerException with the Provides
    // message.
    return Preconditions.checkNotNull(MapperFactory.createSecondaryMapper(deviceConfig, repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FiltersExtendedRepository get() {
    return proxyProvideDeviceRepository(deviceConfigProvider, repositoryProvider);
  }
}
