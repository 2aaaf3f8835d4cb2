/*
 * Full web page bridge. Each call decodes its Base64 arguments where needed, logs, and forwards to
 * the presenter, gallery controller, host activity or analytics callbacks. Most calls are ignored
 * while no presenter is set. isAllowed limits prompts, scripts, pusher init and messages to a
 * presenter whose user session is the registered web view fragment. View work for menu data and
 * the concierge chat is posted to the host activity's UI thread.
 */
package app.webbridge;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gallery.GalleryController;
import app.ui.base2.MainView;
import chat.concierge.timers.ConciergeChatManager;

public class DefaultWebAppBridge extends BasePusher implements WebAppBridge {

    public final GalleryController galleryController;

    public DefaultWebAppBridge(GalleryController galleryController) {
        this.galleryController = galleryController;
    }

    @Override
    public void createPushNotification(String title, String message, String url) {
        logCall("createPushNotification");
        if (getPusher() != null)
            getPusher().showAlertDialog(title, message, url);
    }

    @Override
    public void resetSession(String payload) {
        if (getPusher() != null)
            getPusher().requestFocusSearch();
    }

    @Override
    public void openGallery(String eventName, String bodyBase64) {
        logCall("appGallery");
        // Acts only when the session object is a MainView with an activity; that activity is what
        // the gallery controller opens its slider from.
        if (getPusher() != null && getPusher().getUserSession() instanceof MainView) {
            MainView host = (MainView) getPusher().getUserSession();
            if (host != null && host.getActivity() != null) {
                // The body is passed still encoded; handleGalleryMessage decodes it.
                galleryController.handleGalleryMessage(eventName, bodyBase64, host.getActivity());
            }
        }
    }

    @Override
    public void shareWithInstagram(String message, String type) {
        // Decoding happens before the presenter check, so malformed Base64 throws even when no
        // presenter is set.
        message = new String(Base64.decode(message, 0));
        logCall("shareWithInstagram " + message);
        if (getPusher() != null)
            getPusher().trackEvent(message, type);
    }

    @Override
    public void openLinking(String label, String message, String action) {
        logCall("appLinking");
        // As in shareWithInstagram, the message is decoded before either check runs.
        message = new String(Base64.decode(message, 0));
        if (getPusher() != null && isAllowed()) {
            getPusher().showPrompt(label, message, action);
        }
    }

    @Override
    public void setElementState(String value, boolean isWhite) {
        if (getPusher() != null)
            getPusher().setNotificationsEnabled(value, isWhite);
    }

    @Override
    public void getJSVariable(String secondsStr, String JSCode) {
        logCall("getJSVariable");
        if (getPusher() != null)
            getPusher().showNotification(secondsStr, JSCode, getTabIndex());
    }

    @Override
    public Boolean isAllowed() {
        // With no presenter this returns true. Otherwise it is true only when the session equals
        // the registered fragment. Example: registry A and session A give true; session B gives
        // false.
        return (getPusher() != null) ? getPusher().getUserSession().equals(getRegistry()) : true;
    }

    @Override
    public void uploadFile(@Nullable String iLabel, @Nullable String iTarget, @Nullable String iIcon) {
        logCall("uploader");
        // The three values pass to the analytics callbacks unchanged.
        getAnalytics().showMessage(iLabel, iTarget, iIcon);
    }

    /**
     * The toolbar of the registered tab takes the page's action and shows it, on the host's main thread.
     */
    @Override
    public void setMenuItemData(@Nullable String iLabel, @Nullable String iTarget, @Nullable String iIcon) {
        logCall("setMenuItemData");
        // Both host and registry are needed. The data is stored before attachJavascriptInterfaces
        // runs, so the redraw sees the new values.
        if (getHost() != null && getRegistry() != null) {
            getHost().getActivity2().runOnUiThread(() -> {
                getRegistry().getTabNavigator().getJavascriptInterfaceManager().setMenuItemData(iLabel, iTarget, iIcon);
                getRegistry().getTabNavigator().attachJavascriptInterfaces();
            });
        }
    }

    @Override
    public void openConcierge(String avatarURL, String initialMessage) {
        logCall("openConcierge");
        if (getHost() != null && getPusher() != null) {
            // clear it first
            getPusher().getDrawerController().clearChat();
            // store the avatar url
            if (!TextUtils.isEmpty(avatarURL)) {
                ConciergeChatManager.INSTANCE.saveAvatarUrl(avatarURL);
            }
            // open it on the main thread
            getHost().getActivity2().runOnUiThread(() -> {
                // getPusher is read again when the runnable runs on the UI thread.
                getPusher().getDrawerController().openChatMessage(initialMessage);
            });
        }

    }

    @Override
    public void sendAppStats(String eventName, String bodyBase64) {
        logCall("appStats");
        if (getPusher() != null) {
            // The body is handed on still Base64-encoded.
            getPusher().getSearchState().handleUserInfo(eventName, bodyBase64);
        }
    }

    @Override
    public void requestGoogleLogin() {
        logCall("googleLogin");
        if (getPusher() != null)
            getPusher().hideKeyboard();
    }


    @Override
    public void showToast(String messageBase64, String length) {
        String message = new String(Base64.decode(messageBase64, 0));
        logCall("showToast: " + message + ", type: " + length);
        if (getPusher() != null) getPusher().showSnackbar(message, length);
    }

    @Override
    public void goToTop() {
        logCall("appWebViewGoToTop");
        if (getPusher() != null)
            getPusher().refreshContent();
    }

    @Override
    public void requestFacebookLogin() {
        logCall("appFacebookLogin");
        if (getPusher() != null) {
            getPusher().dismissDialogs();
        }
    }

    @Override
    public void setPullToRefresh(String url, boolean isPTR) {
        if (getPusher() != null)
            getPusher().updateSection(url, isPTR);
    }

    @Override
    public void onPageClosed() {
        logCall("pageClosed");
        // Moves the presenter to this bridge's own tab.
        if (getPusher() != null) getPusher().setCurrentItem(getTabIndex());
    }

    @Override
    public void showBars(String iOS, String Android) {
        logCall("showBars " + iOS + ", " + Android);
        if (getPusher() != null)
            getPusher().showDialog(iOS, Android);
    }

    @Override
    public void showGuestLayer(int linkId, boolean isGuest) {
        logCall("appShowGuestLayer");
        // Only linkId matters here. Example: 5 shows the bottom bar and 0 hides it.
        if (getPusher() != null) getPusher().setBottomBarVisible(linkId != 0);
    }

    @Override
    public void openAppSettings() {
        logCall("appOpenApplicationDetailsSettings");
        if (getPusher() != null) getPusher().hideToolbar();
    }

    @Override
    public void showCreateDiscussion(String msgBase64) {
        String msg = new String(Base64.decode(msgBase64, 0));
        logCall("showCreateDiscussionLayer: " + msg);
        if (getPusher() != null)
            getPusher().showBanner(msg);
    }

    @Override
    public void importContacts() {
        logCall("appImportContacts");
        if (getPusher() != null)
            getPusher().showLoadingView();
    }

    @Override
    public void notifyLoggedIn(String isLogged) {
        logCall("isLogged " + isLogged);
        if (getPusher() != null) getPusher().getSearchState().handleLoginStatus(isLogged, false);
    }

    @Override
    public void forceImportContacts(String title, String message) {
        logCall("appForceImportContacts");
        if (getPusher() != null)
            getPusher().showInfo(title, message);
    }

    @Override
    public void runJavascript(String intervalMs, String jsCode, String id) {
        logCall("appJavascript");
        // Decoded first; the script is then forwarded only when allowed.
        jsCode = new String(Base64.decode(jsCode, 0));
        if (getPusher() != null && isAllowed()) {
            getPusher().openWebPage(intervalMs, jsCode, id);
        }
    }

    @Override
    public void onGuidReceived(String guid) {
        logCall("onGUIDReceived: " + guid);
        if (getPusher() != null) getPusher().showToastMessage(guid);
    }

    @Override
    public void downloadImage(String url, String type) {
        // Decoded before logging, so the log shows the plain URL.
        url = new String(Base64.decode(url, 0));
        logCall("downloadImage " + url);
        if (getPusher() != null)
            getPusher().openDeepLink(url, type);
    }

    @Override
    public void share(String message, String url) {
        logCall("appShare");
        if (getPusher() != null) getPusher().showConfirmation(message, url);
    }

    @Override
    public void geolocate() {
        logCall("geolocate");
        if (getPusher() != null) getPusher().geolocate();
    }
}
