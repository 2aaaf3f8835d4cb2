/*
 * Supplies a VendorSearchAddRepository to the Dagger graph from two inputs: a VendorsApi and a
 * VendorSearchAddMapper, each taken from its own provider. get() resolves both and passes them to
 * RepositoryFactory.createVendor. The factory stores only the two providers, so every get() call
 * asks both again and calls createVendor anew.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.VendorsApi;
import app.homescreen.vendorsearch.VendorSearchAddMapper;
import app.homescreen.vendorsearch.repository.VendorSearchAddRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesVendorSearchAddRepositoryFactory implements Factory<VendorSearchAddRepository> {
  public final Provider<VendorsApi> apiProvider;

  /**
   * The mapper source, read on each get() call right after apiProvider.
   */
  public final Provider<VendorSearchAddMapper> dependencyProvider;

  public ProvidesVendorSearchAddRepositoryFactory(Provider<VendorsApi> apiProvider,
      Provider<VendorSearchAddMapper> dependencyProvider) {
    this.apiProvider = apiProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public VendorSearchAddRepository get() {
    return provideInstance(apiProvider, dependencyProvider);
  }

  public static VendorSearchAddRepository provideInstance(Provider<VendorsApi> apiProvider,
      Provider<VendorSearchAddMapper> dependencyProvider) {
    // Argument order fixes the call order: apiProvider.get() runs before dependencyProvider.get(),
    // following Java's left-to-right evaluation.
    return proxyProvides(apiProvider.get(), dependencyProvider.get());
  }

  public static ProvidesVendorSearchAddRepositoryFactory create(Provider<VendorsApi> apiProvider,
      Provider<VendorSearchAddMapper> dependencyProvider) {
    return new ProvidesVendorSearchAddRepositoryFactory(apiProvider, dependencyProvider);
  }

  /**
   * Static entry for callers that already hold an api and a mapper. A null from createVendor makes
   * checkNotNull throw a NullPointerException with the message, so null is never handed back.
   */
  public static VendorSearchAddRepository proxyProvides(VendorsApi api,
      VendorSearchAddMapper dependency) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createVendor(api, dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
