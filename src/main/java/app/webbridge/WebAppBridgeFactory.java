/*
 * Static factory that builds the default bridge around a given gallery controller.
 */
package app.webbridge;

import app.gallery.GalleryController;

public final class WebAppBridgeFactory {

    public static DefaultWebAppBridge createBridge(GalleryController galleryController) {
        return new DefaultWebAppBridge(galleryController);
    }
}
