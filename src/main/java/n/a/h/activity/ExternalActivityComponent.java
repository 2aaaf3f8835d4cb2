/*
 * Supplies an ExternalActivity with an IntentNavigator obtained from an AppComponent2. The Builder
 * collects the app component, build rejects a missing one with IllegalStateException, and visit
 * performs the injection through ExternalActivityInjector. The constructor here is public, so an
 * instance can also be made from a Builder directly without build's check.
 */
package n.a.h.activity;

import dagger.internal.Preconditions;

import app.di2.AppComponent2;
import n.a.h.d0.deeplink.IntentNavigator;
import n.a.h.activity.listener.ExternalActivityInjector;

import net.wellavik.launcher.views.activities.ExternalActivity;

public final class ExternalActivityComponent implements ExternalActivityVisitor {
    private AppComponent2 component;

    public ExternalActivityComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(final Builder builder) {
        this.component = Builder.getComponent(builder);
    }

    /**
     * A null navigator from getDeviceLocator fails the check and throws instead of being assigned.
     */
    private ExternalActivity injectExternalActivity(final ExternalActivity instance) {
        final IntentNavigator o = component.getDeviceLocator();
        Preconditions.checkNotNull(o, "Cannot return null from a non-@Nullable component method");
        ExternalActivityInjector.injectScope(instance, o);
        return instance;
    }

    @Override
    public void visit(final ExternalActivity activity) {
        injectExternalActivity(activity);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent2 component;

        public ExternalActivityVisitor build() {
            if (component == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new ExternalActivityComponent(this);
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
