/*
 * Injects the analytics tracker into a FiltersActivity, in the same way the favourites component
 * does. The Builder needs a non-null AppComponent2 before build(). Each onFilters call reads
 * getSessionCache(), checks that it is not null and passes it to FiltersActivityInjector, which
 * writes it into the activity's repository field. Because the component keeps only the app
 * component, it can inject any number of activities.
 */
package filters.presentation;

import app.di2.AppComponent2;
import app.tracking.AnalyticsTracker;

import dagger.internal.Preconditions;

import net.wellavik.launcher.presentation.screens.providers.filters.FiltersActivity;

public final class FiltersActivityComponent implements FiltersListener {
    public AppComponent2 appComponent;

    public FiltersActivityComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public void onFilters(FiltersActivity activity) {
        this.injectFiltersActivity(activity);
    }

    public final FiltersActivity injectFiltersActivity(FiltersActivity instance) {
        // A null tracker fails here with the quoted message rather than leaving the activity's
        // repository field null.
        FiltersActivityInjector.injectPresenter(instance, (AnalyticsTracker) Preconditions.checkNotNull(this.appComponent.getSessionCache(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public Builder() {
        }

        public FiltersListener build() {
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new FiltersActivityComponent(this);
        }

        public Builder setAppComponent(AppComponent2 appComponent) {
            // Nulls are rejected at the setter, so build() only has to detect a setter that was
            // never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
