/*
 * Supplies a SharedViewModel for a VendorFiltersFragment by delegating to
 * FilterViewModelProviders.provideFilterCollectionViewModel. get() resolves the fragment from its
 * Provider, while provideDataSource takes a fragment directly. Both paths throw with the given
 * message if the result is null.
 */
package app.filters.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.screen.page.VendorFiltersFragment;
import app.ui.base.SharedViewModel;

/**
 * Dagger provider for the {@link SharedViewModel}.
 */
public final class DataSourceProvider implements Factory<SharedViewModel> {
    public final Provider<VendorFiltersFragment> fragment;

    public DataSourceProvider(Provider<VendorFiltersFragment> fragment) {
        this.fragment = fragment;
    }

    public static SharedViewModel provideDataSource(VendorFiltersFragment fragment) {
        SharedViewModel source = FilterViewModelProviders.
                provideFilterCollectionViewModel(fragment);
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }

    @Override
    public SharedViewModel get() {
        // The fragment is resolved on every call rather than cached at construction.
        SharedViewModel source = FilterViewModelProviders.
                provideFilterCollectionViewModel(fragment.get());
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
