/*
 * Field writers used by SliderActivityComponent: the tracker goes to the tracker field and the
 * GalleryController to the sliderState field, each by direct assignment.
 */
package n.a.h.activity.listener;

import app.gallery.GalleryController;
import app.tracking.AnalyticsTracker;

import net.wellavik.launcher.views.activities.SliderActivity;

public final class SliderActivityInjector {
    public static void injectTracker(SliderActivity instance, AnalyticsTracker scope) {
        instance.tracker = scope;
    }

    public static void injectNavigator(SliderActivity instance, GalleryController scope) {
        instance.sliderState = scope;
    }
}
