/*
 * Contract for a providers search screen: loading and connection-error display, title refresh,
 * showing or collapsing categories, scroll locking, padding mode, scrolling to top, and search
 * events from an autocomplete field, including suggestion picks that carry group and sector ids.
 */
package app.vendors.list;

import android.app.Activity;

import net.wellavik.launcher.presentation.core.view.InstantAutoComplete;

import app.vendors.categories.CategoriesFragment.PaddingMode;

public interface ProvidersSearchView {

  PaddingMode getPaddingMode();

  Activity getHostActivity();

  void setPaddingMode(PaddingMode paddingMode);

  void showLoading();

  void hideLoading();

  void showConnectionError(boolean isOffline, String errorTag);

  void refreshTitle();

  void showCategories();

  void collapseCategories();

  void enableScroll();

  void disableScroll();

  void onQueryChanged(String query);

  void onSearchCleared();

  void onSuggestSelected(String display, String id, String groupId, String sectorId);

  void onCategorySelected(String url);

  void onSearchQueryUpdated(String query);

  void setSearchInput(InstantAutoComplete autoComplete);

  void scrollToTop();
}
