package app.filters.viewmodel;

import dagger.android.AndroidInjector;

import app.screen.page.VendorFiltersFragment;

/**
 *  Injector for the {@link VendorFiltersFragment}.
 */
public interface ScreenFactory extends AndroidInjector<VendorFiltersFragment> {
    // Builder for this injector
    abstract class Base extends AndroidInjector.Builder<VendorFiltersFragment> {}
}
