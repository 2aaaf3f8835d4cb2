/*
 * Exposes the injection through SelectionListener: onSelected runs injectMembers, which reads
 * getApiClient, checks the result is non-null and passes it to ProvidersDetailInjector. The same
 * component can be reused for any number of fragments, because it keeps no state besides
 * appComponent.
 */
package providers.hub;

import dagger.internal.Preconditions;

import app.di2.AppComponent2;
import app.geolocation.LocationHelper;

/**
 * Copies the LocationHelper from an AppComponent2 into a ProvidersHubFragment. Instances come only
 * from Builder, which requires an AppComponent2.
 */
public final class ProvidersDetailComponent implements SelectionListener {
    public AppComponent2 appComponent;

    public final void init(ProvidersDetailComponent.Builder builder) {
        // Called only from the constructor, copying the component the Builder holds.
        this.appComponent = builder.appComponent;
    }

    @Override
    public void onSelected(ProvidersHubFragment instance) {
        this.injectMembers(instance);
    }

    public final ProvidersHubFragment injectMembers(ProvidersHubFragment instance) {
        LocationHelper locationHelper = this.appComponent.getApiClient();
        // A null LocationHelper throws a NullPointerException with this message and leaves the
        // fragment unchanged.
        Preconditions.checkNotNull(locationHelper, "Cannot return null from a non-@Nullable component method");
        ProvidersDetailInjector.setDetailNavigation(instance, locationHelper);
        return instance;
    }

    public static ProvidersDetailComponent.Builder builder() {
        return new ProvidersDetailComponent.Builder();
    }

    public ProvidersDetailComponent(ProvidersDetailComponent.Builder builder) {
        super();
        this.init(builder);
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public final ProvidersDetailComponent.Builder appComponent(AppComponent2 appComponent) {
            // Rejects null at once, so a component passed here is never null when build() runs.
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Throws IllegalStateException naming AppComponent2 when appComponent(...) was never
         * called.
         */
        public final SelectionListener build() {
            if (this.appComponent == null) {
                String className = AppComponent2.class.getCanonicalName();
                throw new IllegalStateException(className + " must be set");
            }

            return new ProvidersDetailComponent(this);
        }
    }
}
