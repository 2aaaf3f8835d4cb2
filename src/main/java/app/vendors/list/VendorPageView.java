package app.vendors.list;

import android.app.Activity;

/**
 * The vendor list screen as its presenter and the list's rows drive it.
 */
public interface VendorPageView {

    Activity getActivity();

    Activity requireHostActivity();

    void showLoading();

    void hideLoading();

    void showError(boolean errorVisible, String errorMessage);

    void updateTitle(String title);

    /**
     * Shows the rows of the list as they are now.
     */
    void showContent();

    /**
     * Rebinds the pagination footer.
     */
    void refreshList();

    /**
     * Starts the list again with a new adapter.
     */
    void setupAdapter();

    void scrollToTop();

    void resetLayout();

    /**
     * Opens a vendor's page.
     */
    void onCategorySelected(String url);

    /**
     * Opens another vendor list, for a search URL.
     */
    void filterByCategory(String url);

    void onTabSelectedWithTitle(String title);

    /**
     * The device location arrived: the list reloads around it.
     */
    void loadUserLocation();

    /**
     * Asks the user to turn location on.
     */
    void showGpsMessage();

    VendorProfileView getPresenterView();
}
