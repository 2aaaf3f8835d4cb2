package app.vendors.list;

/**
 * The favourites screen as its presenter drives it.
 */
public interface ProvidersDetailView {

    void showLoading();

    void hideLoading();

    void showContent();

    void hideContent();

    void showError(boolean isError, String trackingInfo);

    void applyToolbar();

    /**
     * Lays the grid out for the favourites now held (header and footer take both columns).
     */
    void setupGrid();

    /**
     * Opens the page of a favourite or of the "view all" button.
     */
    void showToast(String url);
}
