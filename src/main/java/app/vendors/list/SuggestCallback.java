package app.vendors.list;

import java.util.List;

import net.wellavik.data.network.models.vendors.ProvidersSuggest;

public interface SuggestCallback {
    /**
     * Reports whether the receiver can still take results.
     */
    boolean isAvailable();
    void onLoadingStarted();
    void onLoadingFailed();
    /**
     * idSuggest ties the list to the request it answers.
     */
    void showSuggests(List<ProvidersSuggest> providersSuggests, String idSuggest);
}
