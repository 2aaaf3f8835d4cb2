package app.gallery;

import j.a.a;

import n.a.h.d0.deeplink.IntentNavigator;

/**
 * Dependency factory for GalleryController.
 */
public final class GalleryControllerFactory implements g.b.c_2<GalleryController> {

    public final a<IntentNavigator> provider;

    public GalleryControllerFactory(a<IntentNavigator> provider) {
        this.provider = provider;
    }

    @Override
    public GalleryController get() {
        return provideController(provider);
    }

    public static GalleryControllerFactory create(a<IntentNavigator> provider) {
        return new GalleryControllerFactory(provider);
    }

    public static GalleryController provideController(a<IntentNavigator> provider) {
        // Each call builds a new controller, and nothing here caches it.
        return new GalleryController(provider.get());
    }
}
