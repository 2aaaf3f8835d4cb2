package app.vendors.list;

import android.app.Activity;

import net.wellavik.launcher.presentation.core.view.InstantAutoComplete;

import app.vendors.categories.CategoriesFragment.PaddingMode;

/**
 * Loading and error each have a show and a hide, which callers are expected to pair.
 */
public interface ProvidersSearchView {

  PaddingMode getPaddingMode();

  Activity getHostActivity();

  void showNotice(boolean showOfficial, String text);

  void setLocation(String location);

  void setPaddingMode(PaddingMode paddingMode);

  void clearResults();

  void showLoading();

  void hideError();

  void selectCategory(String category, String idCategory, String subCategory, String idSubCategory);

  void hideLoading();

  void showCategories();

  void setSearchText(String text);

  void showLocationPicker();

  void showError();

  void hideKeyboard();

  void search(String text);

  void setupAutoComplete(InstantAutoComplete autoCompleteTextView);
}
