package app.vendors.list;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import net.wellavik.data.network.models.vendors.ProvidersSuggest;
import net.wellavik.launcher.presentation.core.view.InstantAutoComplete;

import app.vendors.categories.CategoriesFragment.PaddingMode;
import vendors.categories.ProvidersCategoryItem;

/**
 * Contract the providers screen implements; search, suggestions, categories and padding state are all
 * driven through it.
 */
public interface ProvidersView {
    PaddingMode getPaddingMode();

    void setPaddingMode(PaddingMode paddingMode);

    /**
     * The rows of the category list: the top search box, the categories and, with spotlights, the
     * bottom search box.
     */
    List<ProvidersCategoryItem> getCategories();

    void openCategory(String option, String name, String sector, String katOption);

    boolean isLoading();

    void clearQuery();

    String getSearchText();

    void search(String query);

    void searchAll();

    void onSearchCleared();

    void onSearchFocused();

    void updateSearchLayout();

    boolean isSuggestEnabled();

    void setSuggestEnabled(boolean enabled);

    /**
     * Suggestions for query arrive through the callback, not as a return value.
     */
    void requestSuggestions(String query, SuggestCallback callback);

    void onSuggestSelected(ProvidersSuggest suggest);

    void loadLocation();

    void reloadCategories();

    void setTabEnabled(boolean enabled);

    void onRefresh2();

    void cancelRequests();

    void setDragging(boolean isDragging);

    void setBottomSearchField(InstantAutoComplete autoCompleteTextView);

    Activity getHostActivity();

    Context getViewContext();
}
