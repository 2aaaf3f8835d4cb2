/*
 * Produces a VendorFiltersApi by passing the graph's ProviderSource to
 * ApiFactory.createSecondaryService. It reads the same Provider<ProviderSource> binding as the
 * VendorSearchApi factory, so both APIs can share whichever client the graph supplies. Each get()
 * resolves the client again and creates a new service.
 */
package app.di.providers2;

import app.vendors.api.VendorFiltersApi;
import app.web.config.ProviderSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceConfigProvider implements Factory<VendorFiltersApi> {
  public final ApiFactory module;

  public final Provider<ProviderSource> clientProvider;

  public DeviceConfigProvider(ApiFactory module, Provider<ProviderSource> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static DeviceConfigProvider create(ApiFactory module,
      Provider<ProviderSource> clientProvider) {
    return new DeviceConfigProvider(module, clientProvider);
  }

  public static VendorFiltersApi proxyProvideDeviceConfig(ApiFactory instance,
      Provider<ProviderSource> client) {
    return provideDeviceConfig(instance, client.get());
  }

  public static VendorFiltersApi provideDeviceConfig(ApiFactory instance, ProviderSource client) {
    // A null from createSecondaryService fails here with a NullPointerException, so injection
    // sites never see a null filters API.
    return Preconditions.checkNotNull(instance.createSecondaryService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VendorFiltersApi get() {
    return proxyProvideDeviceConfig(module, clientProvider);
  }
}
