/*
 * Dagger factory that builds a VendorSearchRepository from a VendorsApi and a VendorSearchMapper.
 * Each get() call resolves both providers and hands the results to
 * RepositoryFactory.createVendorMapping, and the factory caches nothing. The static
 * provideInstance and provide methods can build the value without a factory object, given either
 * providers or ready dependencies.
 */
package app.di.providers;

import app.tools.api.VendorsApi;
import app.homescreen.vendorsearch.VendorSearchMapper;
import app.homescreen.vendorsearch.repository.VendorSearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatStoreFactory implements Factory<VendorSearchRepository> {
  public final Provider<VendorsApi> vendorsApiProvider;

  public final Provider<VendorSearchMapper> vendorSearchMapperProvider;

  public ChatStoreFactory(Provider<VendorsApi> vendorsApiProvider, Provider<VendorSearchMapper> vendorSearchMapperProvider) {
    this.vendorsApiProvider = vendorsApiProvider;
    this.vendorSearchMapperProvider = vendorSearchMapperProvider;
  }

  public static ChatStoreFactory create(Provider<VendorsApi> vendorsApiProvider, Provider<VendorSearchMapper> vendorSearchMapperProvider) {
    return new ChatStoreFactory(vendorsApiProvider, vendorSearchMapperProvider);
  }

  public static VendorSearchRepository provideInstance(Provider<VendorsApi> vendorsApiProvider, Provider<VendorSearchMapper> vendorSearchMapperProvider) {
    return provide(vendorsApiProvider.get(), vendorSearchMapperProvider.get());
  }

  public static VendorSearchRepository provide(VendorsApi vendorsApi, VendorSearchMapper vendorSearchMapper) {
    VendorSearchRepository vendorSearchRepository = RepositoryFactory.createVendorMapping(vendorsApi, vendorSearchMapper);
    // If RepositoryFactory returns null, this throws a NullPointerException with the message
    // instead of injecting null.
    Preconditions.checkNotNull(vendorSearchRepository, "Cannot return null from a non-@Nullable @Provides method");
    return vendorSearchRepository;
  }

  @Override
  public VendorSearchRepository get() {
    return provideInstance(this.vendorsApiProvider, this.vendorSearchMapperProvider);
  }
}
