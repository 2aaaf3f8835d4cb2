/*
 * Turns the ProviderSource bound in the graph into a VendorSearchApi by passing it to
 * ApiFactory.createPrimaryService. The graph's binding for Provider<ProviderSource> decides which
 * client is used; this factory does not choose between the plain and cookie clients. Each get()
 * resolves the client and builds a new service.
 */
package app.di.providers2;

import app.vendors.api.VendorSearchApi;
import app.web.config.ProviderSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigProvider implements Factory<VendorSearchApi> {
  public final ApiFactory module;

  public final Provider<ProviderSource> clientProvider;

  public ConfigProvider(ApiFactory module, Provider<ProviderSource> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static ConfigProvider create(ApiFactory module, Provider<ProviderSource> clientProvider) {
    return new ConfigProvider(module, clientProvider);
  }

  public static VendorSearchApi proxyProvideConfig(ApiFactory instance,
      Provider<ProviderSource> client) {
    return provideConfig(instance, client.get());
  }

  public static VendorSearchApi provideConfig(ApiFactory instance, ProviderSource client) {
    // A null service from createPrimaryService raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createPrimaryService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VendorSearchApi get() {
    return proxyProvideConfig(module, clientProvider);
  }
}
