/*
 * Supplies a ShopRepository to the Dagger graph. get() pulls a ShopApi from the stored provider
 * and hands it to RepositoryFactory.createMenu. Each get() repeats both steps, because this class
 * holds no built repository.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.ShopApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.shop.data.ShopRepository;

public final class ProvidesShopRepositoryFactory implements Factory<ShopRepository> {
  public final Provider<ShopApi> apiProvider;

  public ProvidesShopRepositoryFactory(Provider<ShopApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShopRepository get() {
    return provideInstance(apiProvider);
  }

  public static ShopRepository provideInstance(Provider<ShopApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesShopRepositoryFactory create(Provider<ShopApi> apiProvider) {
    return new ProvidesShopRepositoryFactory(apiProvider);
  }

  /**
   * If createMenu yields null, checkNotNull throws a NullPointerException with the message.
   */
  public static ShopRepository proxyProvides(ShopApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createMenu(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
