/*
 * Supplies a GuestListUseCase to the Dagger graph. get() pulls a GuestListApi from the stored
 * provider and hands it to RepositoryFactory.createTrackingParams. This factory keeps nothing
 * between calls, so every get() resolves the api and calls createTrackingParams again.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.GuestListApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import n.a.e.c.guestlist.GuestListUseCase;

public final class ProvidesGuestListUseCaseFactory implements Factory<GuestListUseCase> {
  public final Provider<GuestListApi> apiProvider;

  public ProvidesGuestListUseCaseFactory(Provider<GuestListApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GuestListUseCase get() {
    return provideInstance(apiProvider);
  }

  public static GuestListUseCase provideInstance(Provider<GuestListApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesGuestListUseCaseFactory create(Provider<GuestListApi> apiProvider) {
    return new ProvidesGuestListUseCaseFactory(apiProvider);
  }

  /**
   * If createTrackingParams returns null, checkNotNull throws a NullPointerException with the
   * message rather than passing the null on.
   */
  public static GuestListUseCase proxyProvides(GuestListApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createTrackingParams(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
