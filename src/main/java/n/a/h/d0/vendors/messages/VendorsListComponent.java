/*
 * Reads the AnalyticsTracker from an AppComponent2 through getSessionCache and stores it in a
 * MessagesFragment's analyticsUtils field through VendorsListInjector. Instances come only from
 * the Builder, which requires the component, and build() returns them as a MessagesComponent whose
 * inject call does the copy.
 */
package n.a.h.d0.vendors.messages;

import dagger.internal.Preconditions;

import app.di2.AppComponent2;
import app.tracking.AnalyticsTracker;

public final class VendorsListComponent implements MessagesComponent {
    public AppComponent2 appComponent;

    public final void init(VendorsListComponent.Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(MessagesFragment instance) {
        this.injectMembers(instance);
    }

    public final MessagesFragment injectMembers(MessagesFragment instance) {
        AnalyticsTracker analyticsTracker = this.appComponent.getSessionCache();
        // A null tracker throws a NullPointerException with this message before the fragment is
        // touched.
        Preconditions.checkNotNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        VendorsListInjector.setListNavigation(instance, analyticsTracker);
        return instance;
    }

    public static VendorsListComponent.Builder builder() {
        return new VendorsListComponent.Builder();
    }

    public VendorsListComponent(VendorsListComponent.Builder builder) {
        super();
        this.init(builder);
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public final VendorsListComponent.Builder appComponent(AppComponent2 appComponent) {
            // A null component is rejected here at once, so build() fails only when this setter
            // was never called.
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public final MessagesComponent build() {
            // Throws an IllegalStateException naming AppComponent2 when no component was set.
            if (this.appComponent == null) {
                String className = AppComponent2.class.getCanonicalName();
                throw new IllegalStateException(className + " must be set");
            }

            return new VendorsListComponent(this);
        }
    }
}
