package app.geolocation;

import n.a.h.d0.deeplink.IntentNavigator;

import j.a.a;

/**
 * Each get creates a new LocationHelper, so lastLocation is not shared between instances.
 */
public final class LocationHelperFactory implements g.b.c_2<LocationHelper> {
  public final a<IntentNavigator> provider;

  public LocationHelperFactory(a<IntentNavigator> provider) {
    this.provider = provider;
  }

  @Override
  public LocationHelper get() {
    return provideLocationHelper(provider);
  }

  public static LocationHelperFactory create(a<IntentNavigator> provider) {
    return new LocationHelperFactory(provider);
  }

  public static LocationHelper provideLocationHelper(a<IntentNavigator> eventRepository) {
    // The provider is queried once for each helper built.
    return new LocationHelper(eventRepository.get());
  }
}
