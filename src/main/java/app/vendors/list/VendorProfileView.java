package app.vendors.list;

import android.app.Activity;

import java.util.Map;

import net.wellavik.data.network.models.vendors.ProvidersCity;
import net.wellavik.data.network.models.vendors.ProvidersSpotlightVendor;
import net.wellavik.data.network.models.vendors.ProvidersTrackingParams;
import net.wellavik.data.network.models.vendors.ProvidersVendor;

import app.geolocation.LocationHelper;

public interface VendorProfileView {
    void setGroupId(String groupId);

    String getGroupId();

    String getTitle();

    void setAddPortfolio(boolean addportfolio);

    /**
     * Cities arrive through citiesView rather than being returned; empty is passed through to the
     * loader.
     */
    void loadCities(String categoryId, CitiesView citiesView, boolean empty);

    void openVendor(String idVendor);

    int getSelectedPosition();

    void loadVendors();

    /**
     * isInteresting is passed alongside the params to mark the event.
     */
    void trackEvent(Map<String, Object> params, boolean isInteresting);

    String getCategoryName();

    VendorPageView getPageView();

    void setSubCategoryId(String subCategoryId);

    int getItemCount();

    void setCity(ProvidersCity providersCity);

    void selectCity(ProvidersCity providersCity);

    void loadDefaultCities(CitiesView citiesView);

    /**
     * idx indexes spotlight vendors, kept apart from the plain vendor list.
     */
    ProvidersSpotlightVendor getSpotlightVendor(int idx);

    void openTip(String tipIdVendor, boolean becauseCategory);

    void loadMoreVendors();

    boolean isLoading();

    /**
     * idx runs from 0 to getItemCount() - 1 over the vendors loaded so far.
     */
    ProvidersVendor getVendor(int idx);

    void clearVendors();

    void goBack();

    Activity getHostActivity();

    void trackCategory(String categoryId, ProvidersTrackingParams params);

    LocationHelper getLocationHelper();

    void showLoading();

    void showFilters();

    /**
     * getTotalCount can exceed getItemCount while further pages remain unloaded.
     */
    int getTotalCount();

    /**
     * Paging restarts here; isFirstPage and hasMorePages reflect the reset.
     */
    void resetPage();

    void updateItem(int position);

    boolean hasMorePages();

    boolean isListMode();

    String getLocationName();

    void setHasPortfolio(boolean has_portfolio);

    void refreshVendors();

    void refresh();

    Map<String, Object> getSearchParams();

    boolean isFirstPage();

    String getCityId();

    void showEmptyReason(String reason);

    void showEmptyState();

    void hideEmptyState();

    void setFiltersApplied(boolean applied);

    void setToolbarHidden(boolean hide);
}
