/*
 * Produces a VendorsByNameRepository from a VendorSearchApi and a VendorsByNameMapper through the
 * static MapperFactory.createTertiaryMapper. It takes the same VendorSearchApi type as
 * ConfigRepositoryProvider, so one search API can feed both repositories. Each get() resolves the
 * API first and the mapper second, then rejects a null result.
 */
package app.di.providers2;

import app.filters.VendorsByNameMapper;
import app.filters.VendorsByNameRepository;
import app.vendors.api.VendorSearchApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionServiceProvider implements Factory<VendorsByNameRepository> {
  public final Provider<VendorSearchApi> configProvider;

  /**
   * Despite its name, this provider supplies the VendorsByNameMapper used as
   * createTertiaryMapper's second argument.
   */
  public final Provider<VendorsByNameMapper> sessionProvider;

  public SessionServiceProvider(Provider<VendorSearchApi> configProvider,
      Provider<VendorsByNameMapper> sessionProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SessionServiceProvider create(Provider<VendorSearchApi> configProvider,
      Provider<VendorsByNameMapper> sessionProvider) {
    return new SessionServiceProvider(configProvider, sessionProvider);
  }

  public static VendorsByNameRepository proxyProvideSessionService(Provider<VendorSearchApi> config,
      Provider<VendorsByNameMapper> session) {
    return provideSessionService(config.get(), session.get());
  }

  public static VendorsByNameRepository provideSessionService(VendorSearchApi config,
      VendorsByNameMapper session) {
    // createTertiaryMapper must not return null, otherwise checkNotNull throws
    // NullPointerException.
    return Preconditions.checkNotNull(MapperFactory.createTertiaryMapper(config, session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VendorsByNameRepository get() {
    return proxyProvideSessionService(configProvider, sessionProvider);
  }
}
