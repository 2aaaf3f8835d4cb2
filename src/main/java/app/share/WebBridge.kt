/*
 * Exposes native actions to page JavaScript: each @JavascriptInterface method can be called by the
 * page and forwards its arguments to the one listener given at construction. Most calls go through
 * only when that listener is a WebAppBridge. A few also reach LoginCallbacks or LoggedPusher, and
 * the pusher calls use the PusherBridge directly after updating ChatBotVisibility. Because the
 * WebView runs these methods off the UI thread, the two calls that show UI post a nested Runnable
 * to the current activity. A null listener stops the forwarding, but the visibility flag, the
 * event-bus post and the UI tasks still run.
 */
package app.share

import app.chat.status.ChatBotVisibility
import app.notice.Snackbar2
import app.webbridge.LoggedPusher
import app.webbridge.LoginCallbacks
import app.webbridge.PusherBridge
import app.webbridge.WebAppBridge
import data.sections.DefaultItemGroup
import net.wellavik.launcher.MainApplication
import org.greenrobot.eventbus.EventBus

/**
 * The listener may implement several bridge interfaces at once, and each safe cast below is
 * checked on its own, so one object can receive the same call once per interface.
 */
internal class WebBridge(val listener: PusherBridge?) {

    /**
     * A listener that is both a WebAppBridge and a LoggedPusher is told of the login twice, in
     * that order.
     */
    @android.webkit.JavascriptInterface
    fun isLogged(uuid: kotlin.String?) {
        (listener as? WebAppBridge)?.notifyLoggedIn(uuid)
        (listener as? LoggedPusher)?.notifyLoggedIn(uuid)
    }

    @android.webkit.JavascriptInterface
    fun uploader(uploadUrl: kotlin.String?, maxImageSize: kotlin.String?, parameters: kotlin.String?) {
        (listener as? WebAppBridge)?.uploadFile(uploadUrl, maxImageSize, parameters)
    }

    /**
     * The page's toolbar action: its label (JAVASCRIPT, LINKING, UPLOAD, each also as *_NAVBAR), target and icon.
     */
    @android.webkit.JavascriptInterface
    fun setMenuItemData(label: kotlin.String?, target: kotlin.String?, icon: kotlin.String?) {
        (listener as? WebAppBridge)?.setMenuItemData(label, target, icon)
    }

    @android.webkit.JavascriptInterface
    fun appGallery(maxImageSize: kotlin.String?, parameters: kotlin.String?) {
        (listener as? WebAppBridge)?.openGallery(maxImageSize, parameters)
    }

    @android.webkit.JavascriptInterface
    fun updateChecklist(checked: kotlin.String?, inverted: kotlin.Boolean) {
        (listener as? WebAppBridge)?.setElementState(checked, inverted)
    }

    /**
     * Same double dispatch as isLogged: the WebAppBridge is called first, then the LoginCallbacks.
     */
    @android.webkit.JavascriptInterface
    fun googleLogin() {
        (listener as? WebAppBridge)?.requestGoogleLogin()
        (listener as? LoginCallbacks)?.requestGoogleLogin()
    }

    @android.webkit.JavascriptInterface
    fun appWebViewGoToTop() {
        (listener as? WebAppBridge)?.goToTop()
    }

    @android.webkit.JavascriptInterface
    fun visitedRealWedding(uuid: kotlin.String?) {
        (listener as? WebAppBridge)?.resetSession(uuid)
    }

    @android.webkit.JavascriptInterface
    fun vendorBooked(uuid: kotlin.String?, inverted: kotlin.Boolean) {
        (listener as? WebAppBridge)?.setPullToRefresh(uuid, inverted)
    }

    @android.webkit.JavascriptInterface
    fun getJSVariable(property: kotlin.String?, jsObject: kotlin.String?) {
        (listener as? WebAppBridge)?.getJSVariable(property, jsObject)
    }

    @android.webkit.JavascriptInterface
    fun geolocate() {
        (listener as? WebAppBridge)?.geolocate()
    }

    @android.webkit.JavascriptInterface
    fun openConcierge(value: kotlin.String?, content: kotlin.String?) {
        (listener as? WebAppBridge)?.openConcierge(value, content)
    }

    @android.webkit.JavascriptInterface
    fun downloadImage(imageUrl: kotlin.String?, visibility: kotlin.String?) {
        (listener as? WebAppBridge)?.downloadImage(imageUrl, visibility)
    }

    @android.webkit.JavascriptInterface
    fun createPushNotification(title: kotlin.String?, content: kotlin.String?, imageUrl: kotlin.String?) {
        (listener as? WebAppBridge)?.createPushNotification(title, content, imageUrl)
    }

    @android.webkit.JavascriptInterface
    fun appStats(allowed: kotlin.String?, value: kotlin.String?) {
        (listener as? WebAppBridge)?.sendAppStats(allowed, value)
    }

    /**
     * Same two-interface dispatch as googleLogin.
     */
    @android.webkit.JavascriptInterface
    fun appFacebookLogin() {
        (listener as? WebAppBridge)?.requestFacebookLogin()
        (listener as? LoginCallbacks)?.requestFacebookLogin()
    }

    @android.webkit.JavascriptInterface
    fun appOpenApplicationDetailsSettings() {
        (listener as? WebAppBridge)?.openAppSettings()
    }

    @android.webkit.JavascriptInterface
    fun appJavascript(script: kotlin.String?, method: kotlin.String?, param: kotlin.String?) {
        (listener as? WebAppBridge)?.runJavascript(script, method, param)
    }

    /**
     * Sets the chat bot's may-show flag before forwarding. The four calls that deactivate, hide,
     * close or hide-and-close the pusher set it false. The six that open, init, run, message,
     * minimize or trigger it set it true.
     */
    @android.webkit.JavascriptInterface
    fun appDeactivatePusher() {
        ChatBotVisibility.setCanBeShown(MainApplication.getInstance(), false)
        listener?.appDeactivatePusher()
    }

    @android.webkit.JavascriptInterface
    fun shareInstagram(file: kotlin.String?, param: kotlin.String?) {
        (listener as? WebAppBridge)?.shareWithInstagram(file, param)
    }

    @android.webkit.JavascriptInterface
    fun trackNative(action: kotlin.String?, param: kotlin.String?) {
        // logCall is reached only for a WebAppBridge listener, but the tracking event below is
        // posted for any listener, including null.
        if (listener is WebAppBridge) {
            listener?.logCall("trackNative")
        }
        // Both values are required; e.g. action "tap" with a null param posts nothing. When both
        // are present, the event carries them as a two-element list, action first, under
        // EVENT_GENERIC_TRACK_NATIVE.
        if (action != null && param != null) {
            val params = kotlin.collections.ArrayList(kotlin.collections.mutableListOf(action, param))
            EventBus.getDefault().post(DefaultItemGroup("EVENT_GENERIC_TRACK_NATIVE", params))
        }
    }

    @android.webkit.JavascriptInterface
    fun appHideAndClosePusher(level: Int) {
        ChatBotVisibility.setCanBeShown(MainApplication.getInstance(), false)
        listener?.appHideAndClosePusher(level)
    }

    /**
     * Unlike the other pusher calls, this one passes the listener nothing but the call name to
     * log.
     */
    @android.webkit.JavascriptInterface
    fun appOpenPusher() {
        ChatBotVisibility.setCanBeShown(MainApplication.getInstance(), true)
        listener?.logCall("appOpenPusher")
    }

    @android.webkit.JavascriptInterface
    fun appImportContacts() {
        (listener as? WebAppBridge)?.importContacts()
    }

    @android.webkit.JavascriptInterface
    fun appShowGuestLayer(id: kotlin.Int, show: kotlin.Boolean) {
        (listener as? WebAppBridge)?.showGuestLayer(id, show)
    }

    /**
     * Only a LoginCallbacks listener receives the session result; a listener that is only a
     * WebAppBridge never sees it.
     */
    @android.webkit.JavascriptInterface
    fun onVerificaComSessionResult(result: kotlin.String?) {
        (listener as? LoginCallbacks)?.onLoginResult(result)
    }

    @android.webkit.JavascriptInterface
    fun appRunJavascriptPusher(script: kotlin.String?, param: kotlin.String?) {
        ChatBotVisibility.setCanBeShown(MainApplication.getInstance(), true)
        listener?.appRunJavascriptPusher(script, param)
    }

    @android.webkit.JavascriptInterface
    fun appHidePusher() {
        ChatBotVisibility.setCanBeShown(MainApplication.getInstance(), false)
        listener?.appHidePusher()
    }

    @android.webkit.JavascriptInterface
    fun onGUIDReceived(guid: kotlin.String?) {
        (listener as? WebAppBridge)?.onGuidReceived(guid)
    }

    /**
     * JavaScript interface calls arrive on a WebView background thread, so the snackbar is handed
     * to the UI thread of whatever activity ActivityHolder returns at this moment.
     */
    @android.webkit.JavascriptInterface
    fun showSnackBar(title: kotlin.String?, visibility: kotlin.String?) {
        ActivityHolder.getActivity().runOnUiThread(ShowSnackBarTask(title, visibility))
    }

    @android.webkit.JavascriptInterface
    fun createDiscussion(group: kotlin.String?) {
        (listener as? WebAppBridge)?.showCreateDiscussion(group)
    }

    @android.webkit.JavascriptInterface
    fun appShare(image: kotlin.String?, param: kotlin.String?) {
        (listener as? WebAppBridge)?.share(image, param)
    }

    @android.webkit.JavascriptInterface
    fun appMessagePusher(jsCallback: kotlin.String?, param: kotlin.Int, param2: kotlin.Int) {
        ChatBotVisibility.setCanBeShown(MainApplication.getInstance(), true)
        listener?.appMessagePusher(jsCallback, param, param2)
    }

    @android.webkit.JavascriptInterface
    @kotlin.jvm.JvmOverloads
    fun showToast(contactUrl: kotlin.String?, style: kotlin.String? = null) {
        (listener as? WebAppBridge)?.showToast(contactUrl, style)
    }

    /**
     * The overload without animated passes true.
     */
    @android.webkit.JavascriptInterface
    @kotlin.jvm.JvmOverloads
    fun appMinimizePusher(level: kotlin.Int, animated: kotlin.Boolean = true) {
        ChatBotVisibility.setCanBeShown(MainApplication.getInstance(), true)
        listener?.appMinimizePusher(level, animated)
    }

    @android.webkit.JavascriptInterface
    fun appInitPusher(token: kotlin.String?, flagId: kotlin.String?, key: kotlin.Int, accountId: kotlin.String?) {
        ChatBotVisibility.setCanBeShown(MainApplication.getInstance(), true)
        listener?.appInitPusher(token, flagId, key, accountId)
    }

    @android.webkit.JavascriptInterface
    fun appTriggerPusher(name: kotlin.String?, value: kotlin.String?, enabled: kotlin.Boolean) {
        ChatBotVisibility.setCanBeShown(MainApplication.getInstance(), true)
        listener?.appTriggerPusher(name, value, enabled)
    }

    /**
     * The overload without value passes "both".
     */
    @android.webkit.JavascriptInterface
    @kotlin.jvm.JvmOverloads
    fun showBars(bars: kotlin.String?, value: kotlin.String? = "both") {
        (listener as? WebAppBridge)?.showBars(bars, value)
    }

    @android.webkit.JavascriptInterface
    fun showBottomAlert(header: kotlin.String?, content: kotlin.String?, footer: kotlin.String?) {
        // Posted to the UI thread for the same reason as showSnackBar.
        ActivityHolder.getActivity().runOnUiThread(ShowBottomAlertTask(header, content, footer))
    }

    @android.webkit.JavascriptInterface
    fun appLinking(provider: kotlin.String?, resultType: kotlin.String?, type: kotlin.String?) {
        (listener as? WebAppBridge)?.openLinking(provider, resultType, type)
    }

    /**
     * The overload without param passes null.
     */
    @android.webkit.JavascriptInterface
    @kotlin.jvm.JvmOverloads
    fun appForceImportContacts(path: kotlin.String?, param: kotlin.String? = null) {
        (listener as? WebAppBridge)?.forceImportContacts(path, param)
    }

    @android.webkit.JavascriptInterface
    fun appClosePusher(level: kotlin.Int, animated: kotlin.Boolean) {
        ChatBotVisibility.setCanBeShown(MainApplication.getInstance(), false)
        listener?.appClosePusher(level, animated)
    }

    @android.webkit.JavascriptInterface
    fun pageClosed() {
        (listener as? WebAppBridge)?.onPageClosed()
    }
    /**
     * Nested rather than inner, so the task holds only its two strings and no reference to the
     * bridge. It looks up the activity again when it runs, which may not be the one that queued
     * it.
     */
    class ShowSnackBarTask(private val title: kotlin.String?, private val visibility: kotlin.String?) : Runnable {
        override fun run() {
            ActivityHolder.getActivity().showBottomSheet(title, visibility, Snackbar2.SnackbarType.DEFAULT)
        }
    }

    /**
     * Same pattern as ShowSnackBarTask, but it carries the three parts of a bottom alert and looks
     * up the activity when it runs.
     */
    class ShowBottomAlertTask(
            private val header: kotlin.String?,
            private val content: kotlin.String?,
            private val footer: kotlin.String?
    ) : Runnable {
        override fun run() {
            ActivityHolder.getActivity()
                    .showBottomAlert(header, content, footer)
        }
    }
}
