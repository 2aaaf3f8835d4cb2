/*
 * Reads the AnalyticsTracker from getSessionCache and the LocationHelper from getApiClient on an
 * AppComponent2 and writes both into a VendorsFragment through VendorsFragmentInjector. It is
 * meant to be used in this order: builder(), appComponent(...), build(), then onStateChanged with
 * the fragment, which is what VendorsFragment's constructor does.
 */
package app.directory.state;

import dagger.internal.Preconditions;

import app.di2.AppComponent2;
import app.geolocation.LocationHelper;
import app.tracking.AnalyticsTracker;

/**
 * Injects an AnalyticsTracker and a LocationHelper from the AppComponent2 into a VendorsFragment.
 */
public final class VendorsFragmentComponent implements SessionListener  {
    public AppComponent2 appComponent;
    
    public final void init(VendorsFragmentComponent.Builder builder) {
        // Called only from the constructor; it copies the component the Builder already checked.
        this.appComponent = builder.appComponent;
    }

    @Override
    public void onStateChanged(VendorsFragment instance) {
        this.injectMembers(instance);
    }

    public final VendorsFragment injectMembers(VendorsFragment instance) {
        // A null from either getter throws a NullPointerException with this message. The tracker
        // is assigned before the location helper is fetched, so a failure on the second leaves the
        // first already set.
        AnalyticsTracker analyticsTracker = this.appComponent.getSessionCache();
        Preconditions.checkNotNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        // setNavigator assigns the tracker; setAnalytics below assigns the location helper.
        VendorsFragmentInjector.setNavigator(instance, analyticsTracker);

        LocationHelper locationHelper = this.appComponent.getApiClient();
        Preconditions.checkNotNull(locationHelper, "Cannot return null from a non-@Nullable component method");
        VendorsFragmentInjector.setAnalytics(instance, locationHelper);
            return instance;
    }

    public static VendorsFragmentComponent.Builder builder() {
        return new VendorsFragmentComponent.Builder();
    }

    public VendorsFragmentComponent(VendorsFragmentComponent.Builder builder) {
        super();
        this.init(builder);
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public final VendorsFragmentComponent.Builder appComponent(AppComponent2 appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Returns the SessionListener type, so callers reach the injection only through
         * onStateChanged; without a component it throws IllegalStateException naming
         * AppComponent2.
         */
        public final SessionListener build() {
            if (this.appComponent != null) {
                return new VendorsFragmentComponent(this);
            } else {
                String className = AppComponent2.class.getCanonicalName();
                throw new IllegalStateException(className + " must be set");
            }
        }
    }
}
