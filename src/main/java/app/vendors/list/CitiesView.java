package app.vendors.list;

import java.util.List;

import net.wellavik.data.network.models.vendors.ProvidersCity;

/**
 * The city search box of the vendor list.
 */
public interface CitiesView {
    /**
     * query is the text the cities answer; showMyCity starts the list from the special rows only.
     * A failed request shows null cities.
     */
    void showCities(List<ProvidersCity> cities, String query, boolean showMyCity);

    boolean isInputFocused();

    /**
     * Closes the drop-down of results.
     */
    void dismissResults();

    /**
     * Clears the typed text, or hides the results when there is none.
     */
    void resetSearch();
}
