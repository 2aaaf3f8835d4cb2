/*
 * Contract for commands a web page sends to the app: gallery, sharing, login, toasts, toolbar menu
 * data, stats, navigation and JavaScript execution. In DefaultWebAppBridge, the arguments of
 * shareWithInstagram, openLinking, showToast, showCreateDiscussion, runJavascript and
 * downloadImage arrive Base64-encoded.
 */
package app.webbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface WebAppBridge {
    void importContacts();

    void openConcierge(String avatarURL, String initialMessage);

    void shareWithInstagram(String message, String type);

    void notifyLoggedIn(String isLogged);

    void runJavascript(String intervalMs, String jsCode, String id);

    /**
     * bodyBase64 stays encoded until GalleryController decodes it.
     */
    void openGallery(String eventName, String bodyBase64);

    void geolocate();

    void downloadImage(String url, String filename);

    void share(String message, String url);

    void forceImportContacts(String title, String message);

    void showCreateDiscussion(String msgBase64);

    void openAppSettings();

    void showGuestLayer(int domain, boolean action);

    void setPullToRefresh(String url, boolean isPTR);

    void createPushNotification(String title, String message, String url);

    void onGuidReceived(String guid);

    void onPageClosed();

    void uploadFile(@Nullable String iLabel, @Nullable String iTarget, @Nullable String iIcon);

    /**
     * ToolbarActions acts on labels JAVASCRIPT, LINKING and UPLOAD, each with or without a
     * "_NAVBAR" suffix.
     */
    void setMenuItemData(@Nullable String iLabel, @Nullable String iTarget, @Nullable String iIcon);

    void resetSession(String payload);

    void showBars(String iOS, String Android);

    void sendAppStats(String eventName, String bodyBase64);

    void getJSVariable(String secondsStr, String JSCode);

    void showToast(String messageBase64, String length);

    void setElementState(String value, boolean isWhite);

    void goToTop();

    void requestGoogleLogin();

    void requestFacebookLogin();

    void openLinking(String label, String message, String action);
}
