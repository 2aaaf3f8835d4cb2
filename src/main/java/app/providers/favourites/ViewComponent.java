/*
 * Injects the analytics tracker into a FavouritesFragment. A Builder must be given a non-null
 * AppComponent2 before build(), and the built component keeps that reference. Each onFragmentReady
 * call takes the tracker from getSessionCache() and passes it to ViewInjector, which stores it in
 * the fragment's analyticsUtils field.
 */
package app.providers.favourites;

import app.di2.AppComponent2;
import app.tracking.AnalyticsTracker;

import dagger.internal.Preconditions;

public final class ViewComponent implements FavouritesListener {
    public AppComponent2 appComponent;

    public ViewComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public void onFragmentReady(FavouritesFragment fragment) {
        injectView(fragment);
    }

    public final FavouritesFragment injectView(FavouritesFragment instance) {
        // getSessionCache() is called on every injection. If it returns null, checkNotNull fails
        // here with the quoted message, so the fragment field is never set to null.
        ViewInjector.injectPresenter(instance, (AnalyticsTracker) Preconditions.checkNotNull(this.appComponent.getSessionCache(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public Builder() {
        }

        public FavouritesListener build() {
            // setAppComponent already rejects null, so this check only catches a builder whose
            // setter was never called.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new ViewComponent(this);
        }

        public Builder setAppComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
