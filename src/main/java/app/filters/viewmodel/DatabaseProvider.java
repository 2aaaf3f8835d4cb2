/*
 * Builds the filters ViewModel from six dependencies that arrive as Providers. get() hands them to
 * getFromProviders, which resolves each one and passes the instances to provideSession.
 * provideSession delegates to FilterViewModelFactory.createViewModel and rejects a null result.
 * create is a static shortcut for the constructor, with its arguments in the same order.
 */
package app.filters.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.filters.FiltersCitiesRepository;
import app.filters.FiltersExtendedRepository;
import app.filters.VendorsByNameRepository;
import app.tracking.AnalyticsTracker;
import app.filters.model.FiltersExpandedMapper;

/**
 * Dagger provider for the {@link ViewModel}.
 */
public final class DatabaseProvider implements Factory<ViewModel> {
    public final Provider<Application> application;
    /**
     * Despite their names, cache holds the AnalyticsTracker provider, and prefs, tracker and
     * config hold repository providers. Their types and argument positions, not their names,
     * decide where each one lands in createViewModel.
     */
    public final Provider<AnalyticsTracker> cache;
    public final Provider<FiltersExtendedRepository> prefs;
    public final Provider<FiltersCitiesRepository> tracker;
    public final Provider<FiltersExpandedMapper> sectionFactory;
    public final Provider<VendorsByNameRepository> config;

    public DatabaseProvider(Provider<Application> application, Provider<AnalyticsTracker> cache,
                            Provider<FiltersExtendedRepository> prefs, Provider<FiltersCitiesRepository> tracker,
                            Provider<FiltersExpandedMapper> sectionFactory, Provider<VendorsByNameRepository> config) {
        this.application = application;
        this.cache = cache;
        this.prefs = prefs;
        this.tracker = tracker;
        this.sectionFactory = sectionFactory;
        this.config = config;
    }

    public static ViewModel getFromProviders(Provider<Application> application,
                                                                   Provider<AnalyticsTracker> cache,
                                                                   Provider<FiltersExtendedRepository> prefs,
                                                                   Provider<FiltersCitiesRepository> tracker,
                                                                   Provider<FiltersExpandedMapper> sectionFactory,
                                                                   Provider<VendorsByNameRepository> config) {
        // Each Provider is resolved once per call, in parameter order. A Provider that returns new
        // instances therefore gives every built ViewModel its own dependencies.
        return provideSession(application.get(), cache.get(), prefs.get(), tracker.get(),
                sectionFactory.get(), config.get());
    }

    public static ViewModel provideSession(
            Application application,
            AnalyticsTracker cache,
            FiltersExtendedRepository prefs,
            FiltersCitiesRepository tracker,
            FiltersExpandedMapper sectionFactory,
            VendorsByNameRepository config) {
        ViewModel model = FilterViewModelFactory.
                createViewModel(application, cache, prefs, tracker, sectionFactory, config);
        // A null from the factory fails here with this message instead of reaching the place where
        // the ViewModel is injected.
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    public static DatabaseProvider create(
            Provider<Application> application, Provider<AnalyticsTracker> cache,
            Provider<FiltersExtendedRepository> prefs, Provider<FiltersCitiesRepository> tracker,
            Provider<FiltersExpandedMapper> sectionFactory, Provider<VendorsByNameRepository> config) {
        return new DatabaseProvider(application,
                cache, prefs, tracker, sectionFactory, config);
    }

    @Override
    public ViewModel get() {
        // The Providers themselves are passed on, not resolved values, so resolution waits until a
        // ViewModel is actually requested.
        return getFromProviders(application, cache, prefs, tracker,
                sectionFactory, config);
    }
}
