/*
 * Injects a SliderActivity with a GalleryController and an AnalyticsTracker, both read from an
 * AppComponent2. The Builder needs the app component before build, which otherwise throws
 * IllegalStateException. visit writes the two values through SliderActivityInjector.
 */
package n.a.h.activity.listener;

import dagger.internal.Preconditions;

import app.di2.AppComponent2;
import app.gallery.GalleryController;
import app.tracking.AnalyticsTracker;

import net.wellavik.launcher.views.activities.SliderActivity;

public final class SliderActivityComponent implements SliderActivityVisitor {
    private AppComponent2 component;

    private SliderActivityComponent(final Builder builder) {
        initialize(builder);
    }

    private void initialize(final Builder builder) {
        this.component = Builder.getComponent(builder);
    }

    /**
     * The controller is fetched, checked and assigned before the tracker. A null from either
     * provision throws, and a null tracker leaves the controller already set.
     */
    private SliderActivity injectSliderActivity(final SliderActivity instance) {
        final GalleryController o = component.getPushConfig();
        Preconditions.checkNotNull(o, "Cannot return null from a non-@Nullable component method");
        SliderActivityInjector.injectNavigator(instance, o);

        final AnalyticsTracker o2 = component.getSessionCache();
        Preconditions.checkNotNull(o2, "Cannot return null from a non-@Nullable component method");
        SliderActivityInjector.injectTracker(instance, o2);
        return instance;
    }

    @Override
    public void visit(final SliderActivity activity) {
        injectSliderActivity(activity);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent2 component;

        public SliderActivityVisitor build() {
            if (component == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new SliderActivityComponent(this);
        }

        public Builder setComponent(final AppComponent2 component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public static AppComponent2 getComponent(Builder builder) {
            return builder.component;
        }
    }
}
