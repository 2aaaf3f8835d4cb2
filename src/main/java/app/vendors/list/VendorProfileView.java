package app.vendors.list;

import android.app.Activity;

import java.util.Map;

import net.wellavik.data.network.models.vendors.ProvidersCity;
import net.wellavik.data.network.models.vendors.ProvidersSpotlightVendor;
import net.wellavik.data.network.models.vendors.ProvidersTrackingParams;
import net.wellavik.data.network.models.vendors.ProvidersVendor;

import app.geolocation.LocationHelper;

/**
 * The vendor list's presenter as its screen, header (city search, spotlights), rows and footer use it.
 */
public interface VendorProfileView {
    String getGroupId();

    void setGroupId(String groupId);

    String getSectorId();

    void setSectorId(String sectorId);

    String getTitle();

    String getPageUrl();

    /**
     * The name of the city the list is filtered by, or "" / null without one.
     */
    String getLocationTitle();

    boolean canFilterByCity();

    Activity getActivity();

    VendorPageView getParentView();

    LocationHelper getLocationRepository();

    void loadInitial();

    void onRefresh();

    void onRefreshDone();

    void onRetry(boolean backVisible);

    void onDismiss();

    /**
     * Leaves the list (back to the categories).
     */
    void onHidden();

    void loadUserLocation();

    void loadDefaultVendors();

    void loadVendorsByUrl(String url, boolean shouldFilter);

    void applyFilters(Map<String, Object> filters, boolean filterByCity);

    Map<String, Object> getRequestParams();

    void resetFilters();

    void resetState(ProvidersCity city);

    void setCity(ProvidersCity city);

    void onCitySelected(ProvidersCity city);

    /**
     * Cities for the query arrive through cityView.showCities.
     */
    void loadCities(String query, CitiesView cityView, boolean reloadBottom);

    void setCityView(CitiesView cityView);

    void setCityViewLoading(boolean loading);

    /**
     * While the city field is in search mode its text changes search cities.
     */
    boolean isEnabled();

    void setEnabled(boolean enabled);

    /**
     * While a city is being set, changes of the field's text search nothing.
     */
    boolean isRefreshing();

    void setPendingRefresh(boolean pendingRefresh);

    void notifyParent();

    /**
     * The vendors the server has for the search (may exceed getVendorCount while pages remain).
     */
    int getTotalItems();

    /**
     * Rows held so far: the vendors, then the suggestion rows once every vendor is held.
     */
    int getVendorCount();

    ProvidersVendor getVendor(int position);

    /**
     * True when no further page is to be loaded.
     */
    boolean canLoadMore();

    void onLoadMore();

    int getSpotlightCount();

    ProvidersSpotlightVendor getSpotlightVendor(int position);

    void onVendorClick(int position);

    void openVendorPage(String url);

    void onTrackingClick(String url, ProvidersTrackingParams trackingParams);

    /**
     * Opens another vendor list for a search URL (a suggestion row's link).
     */
    void openSearch(String url);
}
