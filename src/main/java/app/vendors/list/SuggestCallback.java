package app.vendors.list;

import java.util.List;

import net.wellavik.data.network.models.vendors.ProvidersSuggest;

/**
 * A search box waiting for suggestions: the presenter delivers them and moves its focus.
 */
public interface SuggestCallback {
    /**
     * searchTerm ties the list to the request it answers; a failed request delivers nulls.
     */
    void updateSuggestions(List<ProvidersSuggest> suggestions, String searchTerm);

    void clearSearchFocus();

    void resetSearchFocus();

    boolean hasSearchFocus();
}
