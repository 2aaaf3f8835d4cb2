package app.vendors.list;

import java.util.List;

import net.wellavik.data.network.models.vendors.ProvidersCity;

public interface CitiesView {
    /**
     * idCity marks the city to preselect; default_selected flags a default pick.
     */
    void showCities(List<ProvidersCity> cities, String idCity,boolean default_selected);
    boolean isAvailable();
    /**
     * Called when no cities come back, in place of showCities.
     */
    void onCitiesEmpty();
    void onLoadingStarted();
    void onLoadingFailed();
}
