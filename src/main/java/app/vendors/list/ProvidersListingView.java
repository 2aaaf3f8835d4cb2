package app.vendors.list;

public interface ProvidersListingView {
    void hideLoading();

    void hideError();

    void showNotice(boolean showOfficial, String text);

    void showLoading();

    void showMessage(String text);

    /**
     * addAll and the two names together build the category title.
     */
    void updateCategoryTitle(boolean addAll, String category, String subcategory);

    void showError();

    void close();

    void openFilters();

    void scrollToTop();
}
