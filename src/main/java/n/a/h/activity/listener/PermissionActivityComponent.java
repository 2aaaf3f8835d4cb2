/*
 * Gives a PermissionActivity its LocationHelper from an AppComponent2. The Builder requires the
 * app component: setComponent rejects null, and build throws IllegalStateException if it was never
 * set. visit then fetches the helper through getApiClient, checks that it is non-null and writes
 * it with PermissionActivityInjector.
 */
package n.a.h.activity.listener;

import dagger.internal.Preconditions;

import app.geolocation.LocationHelper;
import app.di2.AppComponent2;

import net.wellavik.launcher.views.activities.PermissionActivity;

public final class PermissionActivityComponent implements PermissionActivityVisitor {
    private AppComponent2 component;

    private PermissionActivityComponent(final Builder builder) {
        initialize(builder);
    }

    private void initialize(final Builder builder) {
        this.component = Builder.getComponent(builder);
    }

    /**
     * A null helper throws here instead of reaching the activity.
     */
    private PermissionActivity injectPermissionActivity(final PermissionActivity instance) {
        final LocationHelper o = component.getApiClient();
        Preconditions.checkNotNull(o, "Cannot return null from a non-@Nullable component method");
        PermissionActivityInjector.injectScope(instance, o);
        return instance;
    }

    @Override
    public void visit(final PermissionActivity activity) {
        injectPermissionActivity(activity);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent2 component;

        public PermissionActivityVisitor build() {
            if (component == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new PermissionActivityComponent(this);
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
