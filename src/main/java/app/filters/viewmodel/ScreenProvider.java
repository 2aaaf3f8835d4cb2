/*
 * Supplies the VendorFiltersViewModel by passing a ViewModelProvider.Factory and a
 * VendorFiltersFragment to FilterViewModelProviders.provideViewModel. get() resolves both
 * Providers on each call, factory first, while provideScreenModel takes ready instances. Either
 * path throws with the given message when the result is null.
 */
package app.filters.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.screen.page.VendorFiltersFragment;
import app.screen.page.VendorFiltersViewModel;

/**
 * Dagger provider for the filter screen view model.
 */
public final class ScreenProvider implements Factory<VendorFiltersViewModel> {
    /**
     * This is the factory that provideViewModel uses to build the model. It is resolved in get()
     * rather than at construction.
     */
    public final Provider<ViewModelProvider.Factory> viewModelFactory;
    public final Provider<VendorFiltersFragment> fragment;

    public ScreenProvider(Provider<ViewModelProvider.Factory> viewModelFactory, Provider<VendorFiltersFragment> fragment) {
        this.viewModelFactory = viewModelFactory;
        this.fragment = fragment;
    }

    public static VendorFiltersViewModel provideScreenModel(ViewModelProvider.Factory viewModelFactory,
                                                            VendorFiltersFragment fragment) {
        VendorFiltersViewModel model = FilterViewModelProviders.
                provideViewModel(viewModelFactory, fragment);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public VendorFiltersViewModel get() {
        VendorFiltersViewModel model = FilterViewModelProviders.
                provideViewModel(viewModelFactory.get(), fragment.get());
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
