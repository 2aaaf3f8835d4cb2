package app.vendors.list;

import android.app.Activity;

public interface VendorPageView {

    void setLocation(String location);

    Activity getHostActivity();

    void showNotice(boolean showOfficial, String text);

    void showLoading();

    void openUrl(String url);

    void goBack();

    /**
     * tipIdVendor identifies which tip to show; hideTip takes the same id.
     */
    void showTip(String tipIdVendor);

    void hideEmptyState();

    void hideTip(String tipIdVendor);

    void hideError();

    void showError();

    /**
     * Page view and profile view reach each other through getProfileView and getPageView.
     */
    VendorProfileView getProfileView();

    void showVendors();

    void showFilters();

    void hideFilters();

    void showMap();

    void hideLoading();
}
