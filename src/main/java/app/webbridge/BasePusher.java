/*
 * Base JavaScript bridge that forwards the page's pusher commands to the drawer controller of the
 * presenter given through setPusher, logging each call with its tab name. Every command only logs
 * when no presenter is set. Tab index 4 is the chat tab: there hide is refused, and trigger and
 * init clear the chat. Subclasses decide through isAllowed whether init and message calls take
 * effect.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import app.geolocation.WebViewFragment;
import app.launcher.presentation.main.MainPresenterView;
import app.launcher.presentation.main.MainViewContract;

import ui.callbacks.HostActivityCallbacks;

import timber.log.Timber;

public abstract class BasePusher implements PusherBridge {

    public MainViewContract host;
    public WebViewFragment registry;
    public HostActivityCallbacks analytics;
    public MainPresenterView pusher;
    public int tabIndex;

    public BasePusher() {
    }

    @Override
    public void setHost(MainViewContract host) {
         this.host = host;
     }

    @Override
    public void setRegistry(WebViewFragment registry) {
         this.registry = registry;
     }

    @Override
    public void setAnalytics(HostActivityCallbacks analytics) {
         this.analytics = analytics;
     }

    public HostActivityCallbacks getAnalytics() {
        return analytics;
    }

    @Override
    public void setPusher(MainPresenterView pusher) {
        this.pusher = pusher;
    }

    public MainPresenterView getPusher() {
        return pusher;
    }

    public MainViewContract getHost() {
        return host;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * Example: indexes 0 to 3 give "0" to "3", 4 gives "Chat", and -1 or 7 give "?". The default
     * index 0 reads as "0".
     */
    public final String getTabName() {
        String tabName;

        int index = getTabIndex();
        if (index >= 0 && index <= 3) {
            tabName = String.valueOf(index);
        } else if (index == 4) {
            tabName = "Chat";
        } else {
            tabName = "?";
        }
        return tabName;
    }

    public WebViewFragment getRegistry() {
         return registry;
     }

    @JavascriptInterface
    @Override
    public void appTriggerPusher(@Nullable String id, @Nullable String url, boolean everyTime) {
         // On the chat tab the chat is cleared both before and after the trigger.
         if (isChatTab()) {
             if (pusher != null) {
                 pusher.getDrawerController().clearChat();
             }
        }

         if (pusher != null) {
            logCall("appTriggerPusher");
            pusher.getDrawerController().trigger(id, url, everyTime, "1");
        } else {
            logCall("appTriggerPusher (Not applying)");
        }

        if (pusher != null && isChatTab()) {

            pusher.getDrawerController().clearChat();
        }
     }

    @JavascriptInterface
    @Override
    public void appMinimizePusher(int id, boolean doOnTrigger) {
        logCall("appMinimizePusher");
        if (pusher != null) {
            pusher.getDrawerController().minimize(id, doOnTrigger);
        }
    }

    @JavascriptInterface
    @Override
    public void appHideAndClosePusher(int id) {
        logCall("appHideAndClosePusher");
        if (pusher != null) pusher.getDrawerController().hideAndClose(id);
    }

    @JavascriptInterface
    @Override
    public void appClosePusher(int id, boolean doOnTrigger) {
        logCall("appClosePusher");
        if (pusher != null) pusher.getDrawerController().close(id, doOnTrigger);
    }

    @JavascriptInterface
    @Override
    public void appHidePusher() {
        // Hiding is refused on the chat tab even when a presenter exists.
        if (pusher != null && !isChatTab()) {
            logCall("appHidePusher");
            pusher.getDrawerController().hide();
        } else {
            logCall("appHidePusher (Not applying)");
        }
    }

    @JavascriptInterface
    @Override
    public void appInitPusher(@Nullable String id, @Nullable String url, int initDelay, String title) {

        // This clearing happens even when isAllowed refuses the init below.
        if (pusher != null && isChatTab()) {

            pusher.getDrawerController().clearChat();
        }

        if (isAllowed() && pusher != null) {
            logCall("appInitPusher" + id);
            pusher.getDrawerController().init(id, url, initDelay, title);
        } else {
            logCall("appInitPusher" + id + "(Not applying)");
        }
    }

    @JavascriptInterface
    @Override
    public void appDeactivatePusher() {
        if (pusher != null) {
           logCall("appDeactivatePusher");
            pusher.getDrawerController().deactivate();
        } else {
            logCall("appDeactivatePusher (Not applying)");
        }
    }

    @JavascriptInterface
    @Override
    public void appRunJavascriptPusher(@Nullable String id, @Nullable String url) {
        if (pusher != null) {
            logCall("appRunJavascriptPusher");
            pusher.getDrawerController().runScript(id, url);
        } else {
            logCall("appRunJavascriptPusher (Not applying)");
        }
    }

    @JavascriptInterface
    @Override
    public void appMessagePusher(@Nullable String message, int nextDelay, int itemId) {
        // Needs permission, a presenter and an idle drawer. The active tab below is still set
        // whenever a presenter exists, even if the message was skipped.
        if (isAllowed() && pusher != null && !pusher.getDrawerController().isBusy()) {
            logCall("appMessagePusher");
            pusher.getDrawerController().sendMessage(message, nextDelay, itemId);
        } else {
            logCall("appMessagePusher (Not applying)");
        }
        if (pusher != null) pusher.getDrawerController().setActiveTab(itemId);
    }

    @Override
    public void logCall(String msg) {
        Timber.tag("JavascriptInterfaceLog").d("%s. Tab: %s", msg, getTabName());
    }

    /**
     * Gates appInitPusher and appMessagePusher.
     */
    public abstract Boolean isAllowed();

    /**
     * Index 4 matches the "Chat" case in getTabName.
     */
    public boolean isChatTab() {
        return (tabIndex == 4);
    }

    @Override
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
