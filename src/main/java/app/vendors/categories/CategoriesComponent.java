/*
 * Builds a small component from an AppComponent2 and uses it to fill the two collaborator fields
 * of a CategoriesFragment. The Builder must be given a non-null AppComponent2 before build(), and
 * the constructor copies it in through initialize. onCategorySelected then forwards to
 * injectFragment, which takes getSessionCache and getApiClient from the component, rejects null
 * results and writes them in through CategoriesFragmentBinder.
 */
package app.vendors.categories;

import dagger.internal.Preconditions;
import app.di2.AppComponent2;

public final class CategoriesComponent implements SubcategorySelectionListener {

    public AppComponent2 component;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public AppComponent2 appComponent;

        public Builder() {
        }

        public Builder appComponent(AppComponent2 component) {
            Preconditions.checkNotNull(component);
            this.appComponent = component;
            return this;
        }

        /**
         * Returns the component typed as the listener interface, so callers can reach only
         * onCategorySelected, which performs the injection.
         */
        public SubcategorySelectionListener build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new CategoriesComponent(this);
        }
    }

    @Override
    public void onCategorySelected(CategoriesFragment fragment) {
        injectFragment(fragment);
    }

    public final void initialize(final Builder builder) {
        this.component = builder.appComponent;
    }

    public final CategoriesFragment injectFragment(CategoriesFragment instance) {
        CategoriesFragmentBinder.setNavigationHelper(instance, Preconditions.checkNotNull(component.getSessionCache(), "Cannot return null from a non-@Nullable component method"));
        CategoriesFragmentBinder.setCategoriesRepository(instance, Preconditions.checkNotNull(component.getApiClient(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public CategoriesComponent(Builder builder) {
        initialize(builder);
    }
}
