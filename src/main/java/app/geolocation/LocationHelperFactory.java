/*
 * Dagger factory for LocationHelper: get() and the static provideLocationHelper each build a new
 * LocationHelper from the IntentNavigator the provider returns at that moment, so every call
 * yields a separate instance.
 */
package app.geolocation;

import n.a.h.d0.deeplink.IntentNavigator;

import javax.inject.Provider;

public final class LocationHelperFactory implements dagger.internal.Factory<LocationHelper> {
  public final Provider<IntentNavigator> provider;

  public LocationHelperFactory(Provider<IntentNavigator> provider) {
    this.provider = provider;
  }

  @Override
  public LocationHelper get() {
    return provideLocationHelper(provider);
  }

  public static LocationHelperFactory create(Provider<IntentNavigator> provider) {
    return new LocationHelperFactory(provider);
  }

  public static LocationHelper provideLocationHelper(Provider<IntentNavigator> eventRepository) {
    return new LocationHelper(eventRepository.get());
  }
}
