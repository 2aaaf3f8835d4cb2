/*
 * Supplies a VendorRepository to the Dagger graph. get() obtains a VendorsApi from the stored
 * provider and hands it to RepositoryFactory.createVendors. No instance is kept here, so each
 * get() call queries the provider and calls createVendors again.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.VendorsApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import n.a.e.c.vendor.VendorRepository;

public final class ProvidesVendorRepositoryFactory implements Factory<VendorRepository> {
  public final Provider<VendorsApi> apiProvider;

  public ProvidesVendorRepositoryFactory(Provider<VendorsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VendorRepository get() {
    return provideInstance(apiProvider);
  }

  public static VendorRepository provideInstance(Provider<VendorsApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesVendorRepositoryFactory create(Provider<VendorsApi> apiProvider) {
    return new ProvidesVendorRepositoryFactory(apiProvider);
  }

  /**
   * A null from createVendors makes checkNotNull throw a NullPointerException carrying the message
   * rather than returning null.
   */
  public static VendorRepository proxyProvides(VendorsApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createVendors(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
