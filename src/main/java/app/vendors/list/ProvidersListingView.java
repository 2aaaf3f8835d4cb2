package app.vendors.list;

public interface ProvidersListingView {
    void hideLoading();

    void hideSkeleton();

    void showPendingMessages(boolean hasPendingMessages, String title, String url);

    void showLoading();

    void navigateTo(String url);

    void updateToolbar();

    /**
     * show is true for a connection error; trackingInfo tells analytics why the error shows.
     */
    void showError(boolean show, String trackingInfo);

    void showRecycler();

    void notifyAdapter();

    void showSkeleton();
}
