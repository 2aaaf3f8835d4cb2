/*
 * Dagger factory that builds a new GalleryController from the injected navigator provider on each
 * get call. provideController performs the same construction statically.
 */
package app.gallery;

import javax.inject.Provider;

import n.a.h.d0.deeplink.IntentNavigator;

public final class GalleryControllerFactory implements dagger.internal.Factory<GalleryController> {

    public final Provider<IntentNavigator> provider;

    public GalleryControllerFactory(Provider<IntentNavigator> provider) {
        this.provider = provider;
    }

    @Override
    public GalleryController get() {
        return provideController(provider);
    }

    public static GalleryControllerFactory create(Provider<IntentNavigator> provider) {
        return new GalleryControllerFactory(provider);
    }

    public static GalleryController provideController(Provider<IntentNavigator> provider) {
        // The provider is queried once for each controller built.
        return new GalleryController(provider.get());
    }
}
