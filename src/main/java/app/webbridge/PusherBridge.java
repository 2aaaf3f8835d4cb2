/*
 * Contract for the pusher JavaScript bridge. Setters inject the tab index, analytics callbacks,
 * registered web view fragment, host and presenter. The app-prefixed methods are the commands a
 * page sends to the pusher drawer.
 */
package app.webbridge;

import androidx.annotation.Nullable;

import app.geolocation.WebViewFragment;
import app.launcher.presentation.main.MainPresenterView;
import app.launcher.presentation.main.MainViewContract;

import ui.callbacks.HostActivityCallbacks;

public interface PusherBridge {

    void logCall(String msg);

    /**
     * In BasePusher, index 4 marks the chat tab and changes how trigger, init and hide behave.
     */
    void setTabIndex(int index);

    void setAnalytics(HostActivityCallbacks analytics);
    
    /**
     * DefaultWebAppBridge compares this fragment with the presenter's session to decide isAllowed.
     */
    void setRegistry(WebViewFragment currentItem);
    
    void setHost(MainViewContract host);

    void appTriggerPusher(@Nullable String id, @Nullable String url, boolean everyTime);

    void appMinimizePusher(int id, boolean doOnTrigger);

    void appHideAndClosePusher(int id);

    void appClosePusher(int id, boolean doOnTrigger);

    void appHidePusher();

    void appInitPusher(@Nullable String id, @Nullable String url, int initDelay, String title);

    void appDeactivatePusher();

    void appRunJavascriptPusher(@Nullable String id, @Nullable String url);

    /**
     * Until this is called, every pusher command in BasePusher only logs.
     */
    void setPusher(MainPresenterView pusher);

    void appMessagePusher(@Nullable String message, int nextDelay, int itemId);

}
