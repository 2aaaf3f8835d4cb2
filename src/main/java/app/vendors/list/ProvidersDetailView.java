package app.vendors.list;

public interface ProvidersDetailView {

    void hideLoading();

    void hideError();

    /**
     * showOfficial selects the notice style; text is the message shown.
     */
    void showNotice(boolean showOfficial, String text);

    void showLoading();

    void showMessage(String text);

    void showError();

    void close();

}
