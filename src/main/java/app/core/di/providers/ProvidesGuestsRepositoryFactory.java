/*
 * Supplies a GuestsRepository to the Dagger graph. get() takes a GuestAppApi from the stored
 * provider and passes it to RepositoryFactory.createClick. Since nothing is cached here, each
 * get() call repeats the provider lookup and the createClick call.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.GuestAppApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.guests.repository.GuestsRepository;

public final class ProvidesGuestsRepositoryFactory implements Factory<GuestsRepository> {
  public final Provider<GuestAppApi> apiProvider;

  public ProvidesGuestsRepositoryFactory(Provider<GuestAppApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GuestsRepository get() {
    return provideInstance(apiProvider);
  }

  public static GuestsRepository provideInstance(Provider<GuestAppApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesGuestsRepositoryFactory create(Provider<GuestAppApi> apiProvider) {
    return new ProvidesGuestsRepositoryFactory(apiProvider);
  }

  /**
   * checkNotNull turns a null from createClick into a NullPointerException carrying the message,
   * so a null is never returned.
   */
  public static GuestsRepository proxyProvides(GuestAppApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createClick(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
