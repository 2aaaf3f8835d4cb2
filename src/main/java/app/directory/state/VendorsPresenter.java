/*
 * Presents a paged vendor directory list on Android: it builds request parameter maps from the
 * category ids, the chosen city and the saved location, fetches vendors on an IO thread with
 * RxJava and hands the results to a VendorPageView on the main thread. Fresh loads and filter
 * changes go through loadVendorsWithMode, which resets paging and remembers the LoadMode and
 * parameters, and onLoadMore reuses them through loadVendors. handleResponse merges each
 * successful response into the regular, suggested and spotlight lists, which getVendor and
 * getVendorCount expose to the list as one combined sequence. The selected city is shared through
 * DirectorySession and the LocationHelper. A single loading flag allows only one vendor fetch in
 * flight at a time.
 */
package app.directory.state;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Patterns;

import br.com.casamentos.launcher.R;


import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.refresh.Refreshable;
import app.core.environment.ApiEnvironment;
import app.filters.FilterCitiesEntity;
import app.geolocation.LocationHelper;
import app.geolocation.WebFragmentMapper;
import app.navigation.impl.Navigator;
import app.share.ApiClientProvider;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsTracker;
import app.ui.base2.HomeTabsView;
import app.ui.base2.TrackingHelper;
import app.vendors.list.CitiesView;
import app.vendors.list.VendorPageView;
import app.vendors.list.VendorProfileView;
import app.web.config.ConnectionStateMonitor;
import analytics.FeatureToggles;
import vendor.directory.CitiesApi;
import vendor.directory.VendorsApi;
import vendor.directory.VendorsUrlApi;

import net.wellavik.data.base.TrackingInfo;
import net.wellavik.data.network.models.vendors.ProvidersCity;
import net.wellavik.data.network.models.vendors.ProvidersSpotlightVendor;
import net.wellavik.data.network.models.vendors.ProvidersSuggestButton;
import net.wellavik.data.network.models.vendors.ProvidersSuggestNearItem;
import net.wellavik.data.network.models.vendors.ProvidersTrackingParams;
import net.wellavik.data.network.models.vendors.ProvidersVendor;
import net.wellavik.datalegacy.api.responses.vendors.VendorsCitiesResponse;
import net.wellavik.datalegacy.api.responses.vendors.VendorsMetadataResponse;
import net.wellavik.datalegacy.api.responses.vendors.VendorsResponse;
import net.wellavik.launcher.MainApplication;
import net.wellavik.launcher.presentation.screens.main.MainActivity;
import net.wellavik.launcher.tracking.model.TrackClicks;
import net.wellavik.launcher.tracking.model.TrackImpressions;

/**
 * Serves both as the list's data source and as the handler for its user actions; every fetch
 * callback is delivered on the Android main thread through observeOn.
 */
public class VendorsPresenter extends TrackingHelper implements VendorProfileView, Refreshable {
    /**
     * getRequestParams sends groupId and sectorId as id_grupo and id_sector, and handleResponse
     * may overwrite them from each response when the spotlights toggle is on; resetState,
     * loadCityVendors and handleResponse recompute locationTitle.
     */
    public String title, groupId, sectorId, pageUrl, searchQuery, locationTitle;
    public CitiesView cityView = null;
    public VendorPageView view;
    /**
     * Both lists stay null until a response or addVendors creates them, and resetState sets them
     * back to null; getVendor treats suggestVendors as the continuation of vendors.
     */
    public List<ProvidersVendor> vendors = null, suggestVendors = null;
    public List<ProvidersSpotlightVendor> spotlightVendors = null;
    /**
     * page is 1-based and every fresh load resets it to 1; totalItems is the server total for the
     * query, and it is compared with vendors.size() to decide whether suggestions are counted.
     */
    public int totalItems = 0, page = 1;
    public final LocationHelper locationRepository;
    /**
     * loading is the single in-flight guard checked by both fetch paths, and handleResponse or
     * handleError clears it. hasMorePages becomes false only when updateHasMore sees fewer vendors
     * than totalItems, and onLoadMore fetches only in that state.
     */
    public boolean hasMorePages = true, loading = false, enabled = true, pendingRefresh = false;
    public Navigator dataProvider;
    /**
     * Holds the last parameters sent. It can be the same map object that getRequestParams returns,
     * so an edit made through either one reaches the other.
     */
    public Map<String, Object> requestParams = null;
    /**
     * Set by the last loadVendorsWithMode call and reused by loadVendors, so later pages go to the
     * same endpoint.
     */
    public LoadMode loadMode = LoadMode.DEFAULT;

    /**
     * Only URL selects VendorsUrlApi. DEFAULT, CITY and USER_LOCATION all fall to the default
     * branch and call VendorsApi, so they differ only in how their parameters were built.
     */
    public enum LoadMode {
        DEFAULT,
        CITY,
        USER_LOCATION,
        URL
    }

    /**
     * Copies the arguments into fields and writes them to the shared DirectorySession: groupId
     * goes into the city-name slot, sectorId into the region-name slot and title as the category
     * name. It then tags the tracker with the API domain. Nothing is fetched until loadInitial
     * runs.
     */
    public VendorsPresenter(VendorPageView view, String groupId, String sectorId, String title, String pageUrl, String query, AnalyticsTracker tracker, LocationHelper locationRepository, Navigator navigator) {
        super(tracker);
        this.view = view;
        this.groupId = groupId;
        this.sectorId = sectorId;
        this.title = title;
        this.pageUrl = pageUrl;
        this.searchQuery = query;
        this.locationRepository = locationRepository;
        this.dataProvider = navigator;
        DirectorySession.INSTANCE.setCityName(groupId);
        DirectorySession.INSTANCE.setRegionName(sectorId);
        DirectorySession.INSTANCE.setCategoryName(title);
        initTracking();
    }

    @Override
    public void onHidden() {
        dataProvider.navigateBack();
    }

    /**
     * Passing null makes loadCityVendors merge buildDefaultParams, which takes its region and mode
     * from the last saved city instead of the session city.
     */
    public final void loadCurrentCity() {
        loadCityVendors(null);
    }

    /**
     * Both branches end in resetToEmpty, because updateHasMore(null) calls it too, so the flag
     * does not change the outcome here; callers in loadVendorsWithMode add their own error view.
     * loading is cleared so the next request can start.
     */
    public final void handleError(Throwable e, boolean showMessage) {
        if (e != null) {
            e.printStackTrace();
        }
        loading = false;
        if (showMessage) {
            resetToEmpty();
        } else {
            updateHasMore(null);
        }
    }

    /**
     * canFilterByCity also refreshes the session city from the repository, so the city branch uses
     * the latest saved city with mode 2.
     */
    @Override
    public void onRefresh() {
        if (canFilterByCity()) {
            loadCityVendors(2);
        } else {
            loadDefaultVendors();
        }
    }

    /**
     * resetState runs first, so page is 1 and the lists are empty. The parameters are mode 1 with
     * the repository's latitude and longitude strings and no region, town or geozone ids.
     */
    @Override
    public void loadUserLocation() {
        resetState(null);
        Map<String, Object> params = buildParams(null, locationRepository.getLatitudeString(), locationRepository.getLongitudeString(), 1);
        loadVendorsWithMode(LoadMode.USER_LOCATION, params);
    }

    @Override
    public void openVendorPage(String url) {
        if (view != null) view.onCategorySelected(url);
    }

    /**
     * A null city gives null region, town and geozone ids. The page field is read at call time, so
     * callers reset page before they build.
     */
    public final Map<String, Object> buildParams(ProvidersCity city, String lat, String lon, Integer mode) {
        return VendorsApi.INSTANCE.buildVendorParams(
                sectorId, groupId,
                city != null ? city.getRegionId() : null,
                city != null ? city.getTownId() : null,
                city != null ? city.getGeozoneId() : null,
                null,
                lat, lon,
                page,
                mode,
                getLocationId());
    }

    /**
     * Has a side effect: it resets page to 1. The region comes from the last saved city, and mode
     * is 2 only when that city has a town id. For example, a saved city with region 10 and no town
     * gives region 10 and a null mode.
     */
    public final Map<String, Object> buildDefaultParams() {
        page = 1;
        ProvidersCity last = locationRepository.getLastCity();
        return VendorsApi.INSTANCE.buildVendorParams(sectorId, groupId,
                last != null ? last.getRegionId() : null,
                null, null, null, null, null, page,
                last != null && last.getTownId() != null ? 2 : null,
                getLocationId());
    }

    /**
     * Returns hasMorePages unchanged; updateHasMore decides when it turns false.
     */
    @Override
    public boolean canLoadMore() {
        return hasMorePages;
    }

    @Override
    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    /**
     * Order matters here: totalItems is stored and addVendors runs before updateHasMore, which
     * compares vendors.size() with totalItems. With the spotlights toggle on, the response's
     * sector and group ids replace the fields, so the next getRequestParams sends them. A location
     * in the results becomes both the session city and the saved city. locationTitle takes the
     * geozone name, else the town name, else the region name, and otherwise stays empty.
     */
    public final void handleResponse(VendorsResponse response) {
        DirectorySession.INSTANCE.setIsFlagged(response.getIsBroadSearch());
        setTitle(response.getPageTitle());
        loading = false;
        totalItems = response.getTotalItems();
        if (FeatureToggles.isNativeCatalogSpotlightsEnabled()) {
            sectorId = response.getSectorId();
            groupId = response.getGroupId();
        }
        addVendors(response.getVendors());
        setSuggestItems(response);
        setSpotlightItems(response);
        updateHasMore(response.getVendors());
        if (title != null) {
            view.updateTitle(title);
        }
        // The results object is cast to VendorsMetadataResponse; any other runtime type would
        // throw ClassCastException.
        if (response.getResponse() != null && response.getResponse().getResults() != null &&
                ((VendorsMetadataResponse) response.getResponse().getResults()).getLocation() != null) {
            setCity(((VendorsMetadataResponse) response.getResponse().getResults()).getLocation());
        }
        locationRepository.saveGeoPreferencesId(response.getGeoPreferencesId());
        // The home tabs are rebuilt from the navigator's exclusive screens and pushed out on every
        // successful response, including load-more pages.
        List<HomeTabsView> homeTabs = new WebFragmentMapper().toWebFragments(dataProvider.getExclusiveScreens());
        ApiClientProvider.notifyItems(MainApplication.getAppContext(), homeTabs);
        locationTitle = "";
        if (!TextUtils.isEmpty(response.getGeozoneName())) {
            locationTitle = response.getGeozoneName();
        } else if (!TextUtils.isEmpty(response.getTownName())) {
            locationTitle = response.getTownName();
        } else if (!TextUtils.isEmpty(response.getRegionName())) {
            locationTitle = response.getRegionName();
        }
    }

    @Override
    public String getSectorId() {
        return sectorId;
    }
    
    /**
     * Called from the constructor to stamp the tracker's experiment parameter with the API domain.
     */
    public final void initTracking() {
        String domain = ApiEnvironment.getDomain();
        tracker.setExperimentParam(domain);
    }

    /**
     * Skips null or empty ids, so no blank store front reaches the tracker.
     */
    public final void trackStoreFront(String storeFrontId) {
        if (!TextUtils.isEmpty(storeFrontId)) {
            String domain = ApiEnvironment.getDomain();
            tracker.setDataParam(domain, storeFrontId);
        }
    }

    /**
     * Uses the trackingInfo captured by the latest trackImpressions. Before any response, or after
     * a response without tracking info, clicks are not reported.
     */
    public final void trackClick(String vendorClickId) {
        if (trackingInfo != null) {
            trackClicksEvent(new TrackClicks(
                    trackingInfo.getTitle(),
                    trackingInfo.getUrl(),
                    trackingInfo.getPath(),
                    trackingInfo.getReduced(),
                    trackingInfo.getCustomDimensions(),
                    trackingInfo.getContentGroups(),
                    vendorClickId));
        }
    }

    @Override
    public String getLocationTitle() {
        return locationTitle;
    }

    /**
     * A negative position, a position at or past the list size, and a missing or empty list all
     * return null instead of throwing.
     */
    @Override
    public ProvidersSpotlightVendor getSpotlightVendor(int position) {
        if (position < 0) return null;
        if (spotlightVendors != null && !spotlightVendors.isEmpty()) {
            if (position > spotlightVendors.size() - 1) {
                return null;
            } else {
                return spotlightVendors.get(position);
            }
        }
        return null;
    }

    /**
     * trackingInfo is replaced even when the new value is null, so it always reflects the newest
     * response.
     */
    public final void trackImpressions(VendorsResponse response) {
        setTrackingInfo(response.getResponse() != null ? response.getResponse().getTrackingInfo() : null);
        TrackingInfo info = trackingInfo;
        if (info != null) {
            trackImpressionsEvent(new TrackImpressions(
                    info.getTitle(),
                    info.getUrl(),
                    info.getPath(),
                    info.getReduced(),
                    info.getCustomDimensions(),
                    info.getContentGroups(),
                    response.getTrackImpressionsItems()));
        }
    }

    /**
     * cityView is stored for the callbacks. The country id resource is parsed with
     * Integer.valueOf, which throws NumberFormatException if it is not a whole number.
     */
    @Override
    public void loadCities(String query, CitiesView cityView, boolean reloadBottom) {
        this.cityView = cityView;
        String country = MainApplication.getAppContext().getString(R.string.country_id);
        Map<String, Object> params = CitiesApi.INSTANCE.buildCityQuery(Integer.valueOf(country), query);
        // The fetch runs on the IO scheduler and is delivered on the main thread, so handleCities
        // can update the view directly.
        CitiesApi.INSTANCE.fetchCities(MainApplication.getAppContext(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<VendorsCitiesResponse>() {
                    @Override
                    public void onError(Throwable th) {
                        handleCitiesError(th);
                    }

                    @Override
                    public void onSuccess(VendorsCitiesResponse vendorsCitiesResponse) {
                        handleCities(vendorsCitiesResponse, query, reloadBottom);
                    }
                });
    }

    /**
     * Sets the tracker origin only when a click exists and carries a non-empty origin id.
     */
    public final void trackOrigin(ProvidersTrackingParams trackingParams) {
        if (trackingParams != null &&
                trackingParams.getClick() != null &&
                !TextUtils.isEmpty(trackingParams.getClick().getOriginId())) {
            tracker.setZOrigin(trackingParams.getClick().getOriginId());
        }
    }

    @Override
    public int getTotalItems() {
        return totalItems;
    }

    /**
     * Syncs the session city from the repository first. With spotlights on, a city counts only if
     * it has a town id; with only the basic toggle, any city counts; with neither toggle, city
     * filtering is off.
     */
    @Override
    public boolean canFilterByCity() {
        updateCity();
        if (FeatureToggles.isNativeCatalogSpotlightsEnabled()) {
            return DirectorySession.INSTANCE.getCity() != null && DirectorySession.INSTANCE.getCity().getTownId() != null;
        } else if (FeatureToggles.isNativeCatalogBasicEnabled()) {
            return DirectorySession.INSTANCE.getCity() != null;
        }
        return false;
    }

    /**
     * Advances page only for a non-empty vendor list, so an empty last page leaves the counter
     * unchanged; only the load-more path calls it.
     */
    public final void incrementPage(VendorsResponse response) {
        if (response != null && response.getVendors() != null && !response.getVendors().isEmpty()) {
            page++;
        }
    }

    /**
     * Paging request that keeps the current LoadMode and parameters. Errors go to handleError with
     * no message and no scrolling, unlike in loadVendorsWithMode. For example, after a fresh load
     * page is 1; onLoadMore passes 2, and a non-empty response then increments page to 2.
     */
    public final void loadVendors(int mode) {
        if (loading) return;
        loading = true;
        // The result of withPage replaces requestParams, so later pages build on it.
        requestParams = VendorsApi.INSTANCE.withPage(requestParams, mode);
        switch (loadMode) {
            case URL:
                VendorsUrlApi.INSTANCE.fetchVendorsByUrl(MainApplication.getAppContext(), requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<VendorsResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                handleError(e, false);
                            }

                            @Override
                            public void onSuccess(VendorsResponse vendorsResponse) {
                                incrementPage(vendorsResponse);
                                handleResponse(vendorsResponse);
                                trackImpressions(vendorsResponse);
                            }
                        });
                break;
            default:
                VendorsApi.INSTANCE.fetchVendors(MainApplication.getAppContext(), requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<VendorsResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                handleError(e, false);
                            }

                            @Override
                            public void onSuccess(VendorsResponse vendorsResponse) {
                                incrementPage(vendorsResponse);
                                handleResponse(vendorsResponse);
                                trackImpressions(vendorsResponse);
                            }
                        });
                break;
        }
    }

    /**
     * The list position is one ahead of getVendor's index: position 1 maps to index 0, and
     * position 0 gives null. The click origin id is set to an empty string before tracking, and
     * the vendor is opened whether or not it has tracking params.
     */
    @Override
    public void onVendorClick(int position) {
        ProvidersVendor vendor = getVendor(position - 1);
        if (vendor != null) {
            if (vendor.getTrackingParams() != null
                    && vendor.getTrackingParams().getClick() != null) {
                String vendorClickId = "";
                vendor.getTrackingParams().getClick().setOriginId(vendorClickId);
                trackVendorClick(vendor.getTrackingParams(), vendor.getTrackingClicks());
            }
            openVendorUrl(vendor);
        }
    }

    @Override
    public VendorPageView getParentView() {
        return view;
    }

    @Override
    public boolean isRefreshing() {
        return pendingRefresh;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Copies the repository's last city into the session. canFilterByCity calls this, so every
     * city check also syncs the session.
     */
    public final void updateCity() {
        ProvidersCity city = locationRepository.getLastCity();
        DirectorySession.INSTANCE.setCity(city);
    }

    /**
     * Sends the main view's tracking info as an event, but only when the MainActivity, its main
     * view and that info are all present; the cast in getActivityView applies.
     */
    public final void refreshSpotlight() {
        if (getActivityView() != null
                && getActivityView().getMainView() != null
                && getActivityView().getMainView().getTrackingInfo() != null) {
            trackEvent(getActivityView().getMainView().getTrackingInfo());
        }
    }

    /**
     * resetState runs first, so buildUrlQuery sees page 1. The location id is added only when
     * shouldFilter is true.
     */
    @Override
    public void loadVendorsByUrl(String url, boolean shouldFilter) {
        resetState(null);
        Map<String, Object> params = VendorsUrlApi.INSTANCE
                .buildUrlQuery(url, page, shouldFilter ? getLocationId() : null);
        loadVendorsWithMode(LoadMode.URL, params);
    }

    /**
     * Writes the city to both the session and the repository, so later getLastCity calls see it;
     * most resetState callers pass null.
     */
    @Override
    public void setCity(ProvidersCity city) {
        DirectorySession.INSTANCE.setCity(city);
        locationRepository.saveLastCity(city);
    }

    @Override
    public void onDismiss() {
        if (cityView != null) cityView.resetSearch();
    }

    /**
     * Fetches only while hasMorePages is false, which updateHasMore sets when fewer vendors than
     * totalItems are loaded; page + 1 is passed on to withPage.
     */
    @Override
    public void onLoadMore() {
        if (!hasMorePages) loadVendors(page + 1);
    }

    /**
     * Also mirrors the title into the session as the category name; handleResponse calls this with
     * the page title, which may be null.
     */
    public void setTitle(String title) {
        this.title = title;
        DirectorySession.INSTANCE.setCategoryName(title);
    }

    /**
     * Opens only non-empty strings that match Android's WEB_URL pattern; any other vendor is
     * ignored silently.
     */
    public void openVendorUrl(ProvidersVendor vendor) {
        if (vendor != null && !TextUtils.isEmpty(vendor.getUrl()) && Patterns.WEB_URL.matcher(vendor.getUrl()).matches()) {
            view.onCategorySelected(vendor.getUrl());
        }
    }

    /**
     * A null or empty list keeps the previous spotlights; a non-empty list is copied into a new
     * list.
     */
    public final void setSpotlightItems(VendorsResponse response) {
        List<ProvidersSpotlightVendor> list = response.getSpotlightItems();
        if (list != null && !list.isEmpty()) {
            spotlightVendors = new ArrayList<>(list);
        }
    }

    /**
     * Leaves the lists untouched but zeroes totalItems, then refreshes the list, shows the content
     * and hides the loading view.
     */
    public final void resetToEmpty() {
        hasMorePages = true;
        totalItems = 0;
        view.refreshList();
        view.showContent();
        view.hideLoading();
    }

    /**
     * Tracks the origin, store front and provider, then opens the url as a category filter.
     */
    @Override
    public void onTrackingClick(String url, ProvidersTrackingParams trackingParams) {
        trackTrackingParams(trackingParams);
        openSearch(url);
    }

    public final void setSuggestItems(VendorsResponse response) {
        List<ProvidersVendor> list = response.getSuggestItems();
        String suggestTitle = response.getSuggestTitle();
        String suggestIcon = response.getSuggestIcon();
        if (list != null && !list.isEmpty()) {
            // Any response that carries suggestions sets this to true; updateHasMore runs later in
            // handleResponse and may change it.
            hasMorePages = true;
            // The suggested vendor list, with its extra rows, is built from the response only when
            // it is first created. Later responses (next pages) keep it as it is.
            if (suggestVendors == null) {
                suggestVendors = new ArrayList<>();
                suggestVendors.addAll(list);
                ProvidersVendor suggestTitleItem = new ProvidersVendor();
                suggestTitleItem.setPinLocationText(suggestTitle);
                suggestTitleItem.setPinLocationIcon(suggestIcon);
                // The header row is at index 0, and the rows then run: suggestions, button, near
                // title, near items. For example, 3 suggestions, a valid button, a near title and
                // 2 near items make 8 rows.
                suggestVendors.add(0, suggestTitleItem);
                ProvidersSuggestButton suggestButton = response.getSuggestButton();
                if (ProvidersSuggestButton.Companion.isValid(suggestButton)) {
                    ProvidersVendor vendor = new ProvidersVendor();
                    vendor.setSuggestButton(suggestButton);
                    suggestVendors.add(vendor);
                }
                String button = response.getSuggestNearTitle();
                if (!TextUtils.isEmpty(button)) {
                    ProvidersVendor vendor = new ProvidersVendor();
                    vendor.setSuggestNearTitle(button);
                    suggestVendors.add(vendor);
                }
                List<ProvidersSuggestNearItem> nearItems = response.getNearItems();
                if (nearItems != null && !nearItems.isEmpty()) {
                    for (ProvidersSuggestNearItem item : nearItems) {
                        ProvidersVendor vendor = new ProvidersVendor();
                        vendor.setSuggestNearItem(item);
                        suggestVendors.add(vendor);
                    }
                }
            }
        }
    }

    /**
     * A null list means an error and resets the screen. An empty page, or a full load where
     * vendors.size() equals totalItems, sets true and refreshes the list. Otherwise it sets false
     * without refreshing. For example, totalItems 50 with 20 loaded gives false, so onLoadMore
     * will fetch.
     */
    public final void updateHasMore(List<ProvidersVendor> list) {
        if (list == null) {
            resetToEmpty();
        } else {
            view.showContent();
            view.hideLoading();
            if (list.isEmpty()) {
                hasMorePages = true;
                view.refreshList();
            } else {
                // vendors is non-null here, because addVendors ran first in handleResponse.
                if (vendors.size() == totalItems) {
                    hasMorePages = true;
                    view.refreshList();
                } else {
                    hasMorePages = false;
                }
            }
        }
    }

    @Override
    public Activity getActivity() {
        return view.getActivity();
    }

    public void openSearch(String url) {
        view.filterByCategory(url);
    }

    public void trackImpressionsEvent(TrackImpressions trackImpressions) {
        tracker.trackImpressions(trackImpressions);
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * A retry only resends the spotlight tracking; it does not refetch vendors.
     */
    @Override
    public void onRetry(boolean backVisible) {
        refreshSpotlight();
    }

    /**
     * resetState stores the selected city in the session first, so the check reads that city: mode
     * 3 when its home flag is TRUE, otherwise mode 2.
     */
    @Override
    public void onCitySelected(ProvidersCity city) {
        resetState(city);
        loadCityVendors(DirectorySession.INSTANCE.getCity() != null && Boolean.TRUE.equals(DirectorySession.INSTANCE.getCity().getHome()) ? 3 : 2);
    }

    @Override
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Creates the list even for a null or empty page, so later size checks work. Items are
     * appended and never deduplicated.
     */
    public final void addVendors(List<ProvidersVendor> list) {
        if (vendors == null) {
            vendors = new ArrayList<>();
        }
        if (list != null && !list.isEmpty()) {
            vendors.addAll(list);
        }
    }

    /**
     * Shares its first two steps with trackVendorClick but ends with trackProvider instead of a
     * click event.
     */
    public final void trackTrackingParams(ProvidersTrackingParams trackingParams) {
        if (trackingParams != null) {
            trackOrigin(trackingParams);
        }
        if (trackingParams != null && trackingParams.getClick() != null) {
            trackStoreFront(trackingParams.getClick().getStoreFrontId());
        }
        if (trackingParams != null) {
            tracker.trackProvider(trackingParams);
        }
    }

    @Override
    public void onRefreshDone() {
        refreshSpotlight();
        setCityViewLoading(false);
    }

    /**
     * Clears both the session city and the repository's saved city.
     */
    public final void clearCity() {
        DirectorySession.INSTANCE.setCity(null);
        locationRepository.resetCity();
    }

    public final void trackVendorClick(ProvidersTrackingParams trackingParams, String clickTracking) {
        if (trackingParams != null) {
            trackOrigin(trackingParams);
        }
        if (trackingParams != null && trackingParams.getClick() != null) {
            trackStoreFront(trackingParams.getClick().getStoreFrontId());
        }
        if (!TextUtils.isEmpty(clickTracking)) {
            trackClick(clickTracking);
        }
    }

    /**
     * Creates the shared map lazily and, with the spotlights toggle on, writes id_sector and
     * id_grupo into it. It returns that same map, so changes made by callers stay in
     * requestParams.
     */
    @Override
    public Map<String, Object> getRequestParams() {
        if (this.requestParams == null) {
            this.requestParams = new HashMap<>();
        }
        if (FeatureToggles.isNativeCatalogSpotlightsEnabled()) {
            if (sectorId != null) {
                this.requestParams.put("id_sector", sectorId);
            }
            if (groupId != null) {
                this.requestParams.put("id_grupo", groupId);
            }
        }
        return this.requestParams;
    }

    public void trackClicksEvent(TrackClicks trackClicks) {
        tracker.trackClicks(trackClicks);
    }

    /**
     * Indexes the combined sequence. With no regular vendors, suggestions start at 0; otherwise
     * they follow the regular vendors. For example, with 20 vendors, position 22 returns
     * suggestVendors.get(2).
     */
    @Override
    public ProvidersVendor getVendor(int position) {
        if (position < 0) return null;
        if (vendors == null || vendors.isEmpty()) {
            if (suggestVendors != null && !suggestVendors.isEmpty()) {
                if (position > suggestVendors.size() - 1) {
                    return null;
                } else {
                    return suggestVendors.get(position);
                }
            }
            return null;
        } else {
            // Positions past the regular vendors point into the suggested vendors
            if (position > vendors.size() - 1) {
                int index = position - vendors.size();
                if (index > suggestVendors.size() - 1) return null;
                else return suggestVendors.get(index);
            } else {
                return vendors.get(position);
            }
        }
    }

    /**
     * Suggestions are counted only when every one of totalItems vendors has been loaded. For
     * example, 5 suggestions and 20 vendors give 25 when totalItems is 20, but 20 when totalItems
     * is 50. With no vendors, the count is the suggestions alone.
     */
    @Override
    public int getVendorCount() {
        int size = 0;
        if (suggestVendors != null && !suggestVendors.isEmpty()) {
            size = suggestVendors.size();
        }

        if (vendors != null && !vendors.isEmpty()) {
            if (vendors.size() == totalItems) {
                size += vendors.size();
            } else {
                size = vendors.size();
            }
        }
        return size;
    }

    /**
     * Uses the session city with mode 2 and the current page.
     */
    public final Map<String, Object> buildCityParams() {
        ProvidersCity city = DirectorySession.INSTANCE.getCity();
        return buildParams(city, null, null, 2);
    }

    @Override
    public int getSpotlightCount() {
        return spotlightVendors == null ? 0 : spotlightVendors.size();
    }

    @Override
    public void setSectorId(String sectorId) {
        this.sectorId = sectorId;
    }

    /**
     * Prints the error and tells cityView to show no cities.
     */
    public final void handleCitiesError(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
        cityView.showCities(null, null, false);
    }


    /**
     * Reloads through onRefresh instead of showing a separate empty view.
     */
    @Override
    public void showEmptyState() {
        onRefresh();
    }

    /**
     * pendingRefresh is set first, so isRefreshing reports true. The city and the location are
     * cleared and the lists reset. With spotlights on, the location keys are stripped from the
     * shared request map and the rest, id_sector and id_grupo included, is reloaded in CITY mode.
     * With only the basic toggle, mode 4 parameters are built. With neither toggle, nothing is
     * fetched.
     */
    @Override
    public void resetFilters() {
        setPendingRefresh(true);
        clearCity();
        locationRepository.clearLocation();
        resetState(null);
        if (FeatureToggles.isNativeCatalogSpotlightsEnabled()) {
            Map<String, Object> requestParams = getRequestParams();
            requestParams.remove("id_region");
            requestParams.remove("id_provincia");
            requestParams.remove("prefGeoIpId");
            requestParams.remove("lat");
            requestParams.remove("long");
            requestParams.remove("mode");
            loadVendorsWithMode(LoadMode.CITY, requestParams);
        } else if (FeatureToggles.isNativeCatalogBasicEnabled()) {
            Map<String, Object> params = buildParams(null, null, null, 4);
            loadVendorsWithMode(LoadMode.DEFAULT, params);
        }
    }

    /**
     * Responses with an error or no city list are dropped without any view update, as is every
     * response when no cityView is set.
     */
    public final void handleCities(VendorsCitiesResponse response, String query, boolean reloadBottom) {
        if (response != null &&
                response.getError() == null &&
                response.getCities() != null) {
            if (cityView != null) {
                cityView.showCities(response.getCities(), query, reloadBottom);
            }
        }
    }

    /**
     * While loading, the results are hidden only if the input has focus; once loading is done,
     * they are always dismissed.
     */
    @Override
    public void setCityViewLoading(boolean loading) {
        if (cityView != null) {
            if (loading) {
                if (cityView.isInputFocused()) cityView.dismissResults();
            } else {
                cityView.dismissResults();
            }
        }
    }

    /**
     * Returns null when city filtering is off, when there is no session city, or when that city is
     * flagged near-to-me or remove-filters, with null flags counting as false. Otherwise it
     * returns the town name, or the region name when the town name is empty.
     */
    public final String getLocationLabel() {
        if (canFilterByCity()) {
            ProvidersCity city = DirectorySession.INSTANCE.getCity();
            if (city != null) {
                boolean isNear = city.getNearToMe() != null ? city.getNearToMe() : false;
                boolean isRemoved = city.getRemoveFilters() != null ? city.getRemoveFilters() : false;
                if (!isNear && !isRemoved) {
                    String name = city.getRegionName();
                    if (!TextUtils.isEmpty(city.getTownName())) {
                        name = city.getTownName();
                    }
                    return name;
                }
            }
        }
        return null;
    }

    /**
     * Starts from the session-city params and merges the caller's filters map, which this method
     * changes. Its location entry is removed and replaced by region, town and geozone params from
     * buildLocationParams, and prefGeoIpId is then dropped. With filterByCity, the town, region
     * and province ids are removed after the merge, so they go even when they came from the
     * filters, and mode becomes 4.
     */
    @Override
    public void applyFilters(Map<String, Object> filters, boolean filterByCity) {
        Map<String, Object> params = buildCityParams();
        // The cast throws ClassCastException if the location entry is of another type.
        FilterCitiesEntity location = (FilterCitiesEntity) filters.remove("location");
        if (location != null) {
            filters.putAll(VendorsApi.INSTANCE
                    .buildLocationParams(location.getRegionId(), location.getTownId(), location.getGeozoneId()));
            params.remove("prefGeoIpId");
        }
        params.putAll(filters);
        if (filterByCity) {
            // The sector filter is dropped only for group "1"
            Object categoryId = params.get("id_grupo");
            if (categoryId instanceof String && ((String) categoryId).equals("1")) {
                params.remove("id_sector");
            }
            params.remove("id_poblacion");
            params.remove("id_region");
            params.remove("id_provincia");
            params.put("mode", 4);
        }
        loadVendorsWithMode(LoadMode.DEFAULT, params);
    }

    /**
     * Resets the adapter, city and page, and drops all three lists so the next response starts
     * them fresh. setSuggestItems builds suggestions only while that list is null.
     */
    @Override
    public void resetState(ProvidersCity city) {
        view.setupAdapter();
        setCity(city);
        page = 1;

        if (vendors != null) {
            vendors.clear();
            vendors = null;
        }

        if (suggestVendors != null) {
            suggestVendors.clear();
            suggestVendors = null;
        }

        if (spotlightVendors != null) {
            spotlightVendors.clear();
            spotlightVendors = null;
        }
        // This must run after setCity, because the label comes from the session city.
        locationTitle = getLocationLabel();
        if (cityView != null) {
            cityView.resetSearch();
        }
    }

    public final MainActivity getActivityView() {
        // This cast throws ClassCastException if the hosting activity is not the MainActivity.
        return (MainActivity) view.getActivity();
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * Checks run in this order. A search query wins and loads with only the search param. With no
     * pageUrl, a filterable city loads that city. With a saved location, a missing geo-preferences
     * id loads by user coordinates; without a saved location, a missing id loads the defaults; a
     * present id loads the current city in both cases. A non-empty pageUrl loads by url without
     * location filtering.
     */
    @Override
    public void loadInitial() {
        boolean cachedCities = locationRepository.hasLocation();
        if (!TextUtils.isEmpty(searchQuery)) {
            // The anonymous HashMap subclass holds a reference to this presenter.
            Map<String, Object> searchParams = new HashMap<String, Object>() {{
                put("search", searchQuery);
            }};
            loadVendorsWithMode(LoadMode.DEFAULT, searchParams);
        } else if (TextUtils.isEmpty(pageUrl) && canFilterByCity()) {
            loadCurrentCity();
        } else if (TextUtils.isEmpty(pageUrl) && cachedCities) {
            if (TextUtils.isEmpty(getLocationId())) {
                loadUserLocation();
            } else {
                loadCurrentCity();
            }
        } else if (TextUtils.isEmpty(pageUrl) && !cachedCities) {
            if (TextUtils.isEmpty(getLocationId())) {
                loadDefaultVendors();
            } else {
                loadCurrentCity();
            }
        } else {
            loadVendorsByUrl(pageUrl, false);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Reads the geo-preferences id that handleResponse saves after each response.
     */
    public final String getLocationId() {
        return locationRepository.getGeoPreferencesId();
    }

    @Override
    public LocationHelper getLocationRepository() {
        return locationRepository;
    }

    /**
     * Entry point for every fresh load. It returns at once while another fetch runs, so a filter
     * change made during a request is dropped. It sets page to 1 and replaces requestParams with
     * params. The loading view is shown only when no vendors are listed. On success, the response
     * is merged and tracked and the list scrolls to the top. On error, the list resets, scrolls up
     * and shows an error marked as a connection failure or not.
     */
    public final void loadVendorsWithMode(LoadMode mode, Map<String, Object> params) {
        if (loading) return;
        hasMorePages = true;
        loading = true;

        loadMode = mode;
        if (vendors == null || vendors.isEmpty()) {
            view.showLoading();
        }

        page = 1;
        requestParams = params;

        switch (loadMode) {
            case URL:
                VendorsUrlApi.INSTANCE.fetchVendorsByUrl(MainApplication.getAppContext(), requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<VendorsResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                handleError(e, true);
                                if (view != null) {
                                    view.scrollToTop();
                                    boolean isConnectionError = ConnectionStateMonitor.INSTANCE.isConnectionError(e);
                                    // The first format argument is true for errors that are not
                                    // connection failures.
                                    String analyticsEvent = new AnalyticsEvent().format(!isConnectionError, "VendorsPresenter", "URL Case: " +(e != null ? e.getMessage() : ""));
                                    view.showError(isConnectionError, analyticsEvent);
                                }
                            }

                            @Override
                            public void onSuccess(VendorsResponse vendorsResponse) {
                                handleResponse(vendorsResponse);
                                trackImpressions(vendorsResponse);
                                refreshSpotlight();
                                if (view != null) {
                                    view.scrollToTop();
                                    view.showContent();
                                }
                            }
                        });
                break;
            default:
                VendorsApi.INSTANCE.fetchVendors(MainApplication.getAppContext(), requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<VendorsResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                handleError(e, true);
                                if (view != null) {
                                    view.scrollToTop();
                                    boolean isConnectionError = ConnectionStateMonitor.INSTANCE.isConnectionError(e);
                                    String analyticsEvent = new AnalyticsEvent().format(!isConnectionError, "VendorsPresenter", "Default Case: " + (e != null ? e.getMessage() : ""));
                                    view.showError(isConnectionError, analyticsEvent);
                                }
                            }

                            @Override
                            public void onSuccess(VendorsResponse vendorsResponse) {
                                handleResponse(vendorsResponse);
                                trackImpressions(vendorsResponse);
                                refreshSpotlight();
                                if (view != null) {
                                    view.scrollToTop();
                                    view.showContent();
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void notifyParent() {
        if (view != null) {
            view.resetLayout();
        }
    }

    @Override
    public void setCityView(CitiesView cityView) {
        this.cityView = cityView;
    }

    /**
     * Recomputes locationTitle, then merges into the shared request map either the default params,
     * for a null mode, or the session-city params with the given mode. With spotlights on, the
     * province and town keys are removed when the city, or its region or town id, is missing, so
     * those keys are absent rather than carried over from an earlier request.
     */
    public final void loadCityVendors(Integer mode) {
        locationTitle = getLocationLabel();
        Map<String, Object> params = getRequestParams();
        if (mode == null) {
            params.putAll(buildDefaultParams());
        } else {
            params.putAll(buildParams(DirectorySession.INSTANCE.getCity(), null, null, mode));
            if (FeatureToggles.isNativeCatalogSpotlightsEnabled()) {
                if (DirectorySession.INSTANCE.getCity() == null) {
                    params.remove("id_provincia");
                    params.remove("id_poblacion");
                } else {
                    if (DirectorySession.INSTANCE.getCity().getRegionId() == null) {
                        params.remove("id_provincia");
                    }
                    if (DirectorySession.INSTANCE.getCity().getTownId() == null) {
                        params.remove("id_poblacion");
                    }
                }
            }
        }
        loadVendorsWithMode(LoadMode.CITY, params);
    }

    /**
     * Loads with the session city in DEFAULT mode.
     */
    public void loadDefaultVendors() {
        Map<String, Object> params = buildCityParams();
        loadVendorsWithMode(LoadMode.DEFAULT, params);
    }
}
