package app.vendors.list;

import android.app.Activity;

import java.util.List;

import net.wellavik.data.network.models.vendors.ProvidersSuggest;
import net.wellavik.launcher.presentation.core.view.InstantAutoComplete;

import app.vendors.categories.CategoriesFragment.PaddingMode;
import vendors.categories.ProvidersCategoryItem;

/**
 * Contract the providers screen implements; search, filters, toolbar and padding state are all
 * driven through it.
 */
public interface ProvidersView {
    void refresh();
    PaddingMode getPaddingMode();

    List<ProvidersCategoryItem> getCategoryItems();

    void resetFilters();

    boolean isSearchActive();

    void openSearch();

    void setToolbarHidden(boolean hide);

    void setPaddingMode(PaddingMode paddingMode);

    boolean hasResults();

    void setLocation(String location);

    void showCategories();

    void selectCategory(String category, String idCategory, String subCategory, String idSubCategory);

    void closeSearch();

    void showLocationPicker();

    void hideKeyboard();

    void showLoading();

    void setupAutoComplete(InstantAutoComplete autoCompleteTextView);

    String getSearchText();

    Activity getHostActivity();

    void setSuggestionsVisible(boolean show);

    /**
     * Suggestions for idSuggest arrive through the callback, not as a return value.
     */
    void loadSuggests(String idSuggest, SuggestCallback callback);

    void selectSuggest(ProvidersSuggest suggest);

    void setFiltersHidden(boolean hide);
}
