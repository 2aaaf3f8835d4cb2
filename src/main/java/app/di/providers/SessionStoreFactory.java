/*
 * Dagger factory that supplies a WebsitesRepository built by RepositoryFactory.createWebsite from
 * a WebsitesApi. The WebsitesApi provider is read again on each get() call.
 */
package app.di.providers;

import app.tools.api.WebsitesApi;
import n.a.e.c.websites.service.WebsitesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<WebsitesRepository> {
  public final Provider<WebsitesApi> websitesApiProvider;

  public SessionStoreFactory(Provider<WebsitesApi> websitesApiProvider) {
    this.websitesApiProvider = websitesApiProvider;
  }

  public static SessionStoreFactory create(Provider<WebsitesApi> websitesApiProvider) {
    return new SessionStoreFactory(websitesApiProvider);
  }

  public static WebsitesRepository provideInstance(Provider<WebsitesApi> websitesApiProvider) {
    return provide(websitesApiProvider.get());
  }

  public static WebsitesRepository provide(WebsitesApi websitesApi) {
    WebsitesRepository websitesRepository = RepositoryFactory.createWebsite(websitesApi);
    // A null result throws a NullPointerException with this message instead of being injected.
    Preconditions.checkNotNull(websitesRepository, "Cannot return null from a non-@Nullable @Provides method");
    return websitesRepository;
  }

  @Override
  public WebsitesRepository get() {
    return provideInstance(this.websitesApiProvider);
  }
}
