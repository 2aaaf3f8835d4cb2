/*
 * Presenter that loads vendor categories and search suggestions and drives the categories view.
 * loadCategories marks loading, shows the loader, fetches and maps the data on the io scheduler,
 * and on the main thread builds the row list and sends tracking; failures clear loading and show a
 * connection error. requestSuggestions stores the caller's SuggestCallback and passes each
 * response to it, and the same callback is later used to manage search focus. Calls forwarded to
 * the view check it for null, apart from the suggestion and activity paths.
 */
package app.vendors.categories;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.base2.MainView;
import app.ui.base2.TrackingHelper;
import app.vendors.list.ProvidersView;
import app.vendors.list.ProvidersSearchView;
import app.vendors.list.SuggestCallback;
import app.web.config.ConnectionStateMonitor;
import app.common.refresh.Refreshable;
import app.tracking.AnalyticsTracker;
import app.geolocation.LocationHelper;
import app.chat.status.ChatBotVisibility;
import app.tracking.AnalyticsEvent;
import analytics.FeatureToggles;
import chat.concierge.timers.ConciergeChatManager;
import vendor.directory.CategoriesApi;
import vendor.directory.DirectorySuggestApi;
import vendors.categories.ProvidersCategoryItem;
import vendors.categories.VendorsCategoriesInfo;
import vendors.categories.VendorsCategoriesMapper;

import net.wellavik.datalegacy.api.responses.vendors.DirectorySuggestResponse;
import net.wellavik.data.network.models.vendors.ProvidersSuggest;
import net.wellavik.launcher.MainApplication;
import net.wellavik.launcher.presentation.screens.main.MainActivity;
import net.wellavik.launcher.presentation.core.view.InstantAutoComplete;

public class CategoriesPresenter extends TrackingHelper implements ProvidersView, Refreshable {

    public String query;
    public ProvidersSearchView view;
    /**
     * Set by requestSuggestions; focus handling and suggestion delivery do nothing, or fail in
     * reportError, until a request has been made.
     */
    public SuggestCallback suggestCallback;
    /**
     * Rows for the adapter, rebuilt on each successful load; null before the first one, when
     * getCategories returns a new empty list.
     */
    public CopyOnWriteArrayList<ProvidersCategoryItem> suggestions;
    public final LocationHelper repository;
    public boolean suggestEnabled;
    /**
     * True from the start of loadCategories until its success or error handler runs; the
     * fragment's onStart reads it.
     */
    public boolean loading;

    public CategoriesPresenter(ProvidersSearchView view, AnalyticsTracker navigationHelper, LocationHelper repository) {
        super(navigationHelper);

        this.view = view;
        this.suggestions = null;
        this.suggestCallback = null;
        this.suggestEnabled = true;
        this.loading = false;
        this.repository = repository;

        // Asking for location in the constructor requires the view to be a MainView, because
        // bindView casts it.
        bindView();
    }

    public void refreshView() {
        if (view != null) {
            view.collapseCategories();
        }
    }

    @Override
    public void showEmptyState() {
        // Reload with triggerLoad true, so the open groups are collapsed before fetching.
        loadCategories(true);
    }

    @Override
    public CategoriesFragment.PaddingMode getPaddingMode() {
        if (view != null) {
            return view.getPaddingMode();
        }

        return CategoriesFragment.PaddingMode.NORMAL;
    }

    @Override
    public void setPaddingMode(CategoriesFragment.PaddingMode mode) {
        if (view != null) {
            view.setPaddingMode(mode);
        }
    }

    @Override
    public void search(String query) {
        if (view != null) {
            view.onQueryChanged(query);
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void clearQuery() {
        this.query = null;
    }

    @Override
    public void updateSearchLayout() {
        if (view != null) {
            view.enableScroll();
        }
    }

    @Override
    public void onSearchFocused() {
        if (view != null) {
            view.disableScroll();
        }
    }

    @Override
    public void searchAll() {
        if (view != null) {
            view.onSearchCleared();
        }
    }

    @Override
    public void onSearchCleared() {
        clearQuery();
    }

    @Override
    public void onSuggestSelected(ProvidersSuggest item) {
        if (item != null) {
            final String type = item.getType();
            // Group and sector suggestions open a filter; any other type with a URL opens that
            // category, and an item with neither does nothing.
            if (!TextUtils.isEmpty(type) && (TextUtils.equals(type, "group") || TextUtils.equals(type, "sector"))) {
                view.onSuggestSelected(item.getDisplay(), item.getId(), item.getGroupId(), item.getSectorId());
            } else if (!TextUtils.isEmpty(item.getUrl())) {
                view.onCategorySelected(item.getUrl());
            }
        }
    }

    @Override
    public void openCategory(String option, String name, String sector, String katOption) {
        // katOption is passed on as the group id and sector as the sector id.
        view.onSuggestSelected(option, name, katOption, sector);
    }

    @Override
    public String getSearchText() {
        return query;
    }

    @Override
    public void requestSuggestions(final String query, SuggestCallback callback) {
        // The callback is stored before the request, so a later request redirects all results and
        // focus handling to its own callback.
        this.suggestCallback = callback;
        Map<String, Object> params = DirectorySuggestApi.INSTANCE.buildSuggestQuery(query);

        // The request runs on the io scheduler and results arrive on the main thread; failures go
        // to reportError.
        DirectorySuggestApi.INSTANCE.suggest(MainApplication.getAppContext(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<DirectorySuggestResponse>() {
                    @Override
                    public void onSuccess(DirectorySuggestResponse response) {
                        dispatchSuggest(response, query);
                    }

                    @Override
                    public void onError(Throwable e) {
                        reportError(e);
                    }
                });
    }

    @Override
    public void loadLocation() {
        // Tracking is sent only when ChatBotVisibility has a guid and the activity exposes a main
        // view.
        if (ChatBotVisibility.INSTANCE.hasGuid(MainApplication.getAppContext())) {
            if (getProvidersActivity() != null && getProvidersActivity().getMainView() != null) {
                trackEvent(getProvidersActivity().getMainView().getTrackingInfo());
            }
        }
    }

    @Override
    public void reloadCategories() {
        // A plain reload does not collapse the groups; location tracking follows the fetch
        // request.
        loadCategories(false);
        loadLocation();
    }

    @Override
    public void setTabEnabled(boolean enabled) {
        loadLocation();
    }

    @Override
    public void onRefresh2() {
        setDragging(false);
    }

    @Override
    public void cancelRequests() {
        if (suggestCallback != null) {
            suggestCallback.resetSearchFocus();
        }
    }

    @Override
    public Activity getHostActivity() {
        return view.getHostActivity();
    }

    @Override
    public Context getViewContext() {
        return getHostActivity();
    }

    public final MainActivity getProvidersActivity() {
        // The host activity must be the MainActivity for this cast.
        return (MainActivity) view.getHostActivity();
    }

    @Override
    public void setDragging(boolean isDragging) {
        // Starting a drag clears the focus only when the search box holds it; ending one clears it
        // unconditionally.
        if (suggestCallback != null) {
            if (isDragging) {
                if (suggestCallback.hasSearchFocus()) {
                    suggestCallback.clearSearchFocus();
                }
            } else {
                suggestCallback.clearSearchFocus();
            }
        }
    }

    public final void bindView() {
        repository.requestLocationIfNeeded((MainView) this.view);
    }

    @Override
    public List<ProvidersCategoryItem> getCategories() {
        return suggestions == null ? new ArrayList<>() : suggestions;
    }

    @Override
    public void setSuggestEnabled(boolean isEnabled) {
        this.suggestEnabled = isEnabled;
    }

    @Override
    public boolean isSuggestEnabled() {
        return suggestEnabled;
    }

    @Override
    public void setBottomSearchField(InstantAutoComplete autoComplete) {
        if (view != null) {
            view.setSearchInput(autoComplete);
        }
    }

    public final void loadCategories(boolean triggerLoad) {
        try {
            // Loading is set before anything else. The catch sends errors thrown while the request
            // is being set up to the same handler as asynchronous ones.
            this.loading = true;
            view.showLoading();
            if (triggerLoad) {
                refreshView();
            }
            CategoriesApi.INSTANCE.fetchCategories(MainApplication.getAppContext())
                    .subscribeOn(Schedulers.io())
                    .map(response -> new VendorsCategoriesMapper().map(response))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<VendorsCategoriesInfo>() {
                        @Override
                        public void onSuccess(VendorsCategoriesInfo mapped) {
                            // Loading is cleared before the rows are shown, so a callback that
                            // checks isLoading sees the finished state.
                            CategoriesPresenter.this.loading = false;
                            showCategories(mapped);
                            applyResult(mapped);
                            ConciergeChatManager.INSTANCE.onFinish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleLoadError(e);
                        }
                    });
        } catch (Throwable e) {
            handleLoadError(e);
        }
    }

    public final void showMessage(boolean isError, String caller) {
        if (view != null) {
            // The event text is formatted with the inverse of the error flag, together with this
            // class name and the caller.
            String itemEvent = new AnalyticsEvent().format(!isError, "CategoriesPresenter", caller);
            view.showConnectionError(isError, itemEvent);
            view.hideLoading();
        }
    }

    public final void showContent(final String query, List<ProvidersCategoryItem> content) {
        // The top search box row is always first. For example, 5 categories with spotlights
        // enabled give 7 rows, while empty or null content leaves only the top box.
        suggestions = new CopyOnWriteArrayList<>();
        suggestions.add(ProvidersCategoryItem.Companion.createDefault(ProvidersCategoryItem.ItemType.TOP_SEARCH_BOX));
        if (content != null && !content.isEmpty()) {
            suggestions.addAll(content);
            if (FeatureToggles.isNativeCatalogSpotlightsEnabled()) {
                suggestions.add(ProvidersCategoryItem.Companion.createDefault(ProvidersCategoryItem.ItemType.BOTTOM_SEARCH_BOX));
            }
        }

        if (view != null) {
            view.refreshTitle();
            // The query passed here is the tracking title that showCategories read from the
            // response.
            view.onSearchQueryUpdated(query);
            view.showCategories();
            view.hideLoading();
        }
    }

    //region Handler Methods

    public final void handleLoadError(Throwable throwable) {
        this.loading = false;
        if (throwable != null) {
            throwable.printStackTrace();
        }

        // The connection check decides the offline flag; without a throwable the caller text is
        // empty.
        showMessage(ConnectionStateMonitor.INSTANCE.isConnectionError(throwable), throwable != null ? throwable.getLocalizedMessage() : "");
    }

    public final void dispatchSuggest(DirectorySuggestResponse response, String query) {
        // The callback receives only error-free responses that contain suggestions; any other
        // response is ignored.
        if (response != null && response.getError() == null && response.getSuggest() != null) {
            if (suggestCallback != null) {
                suggestCallback.updateSuggestions(response.getSuggest(), query);
            }
        }
    }

    public final void reportError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }

        // Nulls tell the callback to clear its suggestions. This relies on requestSuggestions
        // having set the callback first.
        suggestCallback.updateSuggestions(null, null);
    }

    public final void showCategories(VendorsCategoriesInfo info) {
        // A missing result or one carrying an error is shown as a non-connection error with an
        // empty caller.
        if (info != null && info.getError() == null) {
            showContent(info.getTrackingTitle(), info.getCategories());
        } else {
            showMessage(false, "");
        }
    }

    public final void applyResult(VendorsCategoriesInfo result) {
        // Tracking is sent only when the response includes tracking info.
        if (result != null && result.getResponse() != null && result.getResponse().getTrackingInfo() != null) {
            setTrackingInfo(result.getResponse().getTrackingInfo());
            sendTrackingInfo();
        }
    }

    //endregion
}
