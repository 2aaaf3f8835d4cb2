/*
 * Shows the chat web page in a WebView inside a dialog, links page scripts to the app's pusher
 * object, and keeps the WebView on the chat URL. The constructor inflates the layout, makes the
 * window background transparent, configures the WebView (settings, script interface, clients),
 * starts loading the chat page, and installs the back-key handler. Navigation to any other URL is
 * passed to the app's URL handler; the chat page is then reloaded, minimized by a page script, and
 * the dialog is dismissed. show sets the activity's soft-input mode, and hide, dismiss and cancel
 * each call unlockScreen.
 */
package app.chat.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import br.com.casamentos.launcher.R;

import app.core.environment.ApiEnvironment;
import app.launcher.presentation.main.MainViewContract;
import app.share.ActivityHolder;
import app.share.ChatSessionHandle;
import app.share.WebBridge;
import app.web.config.ConnectionStateMonitor;
import app.web.config.WebViewLoader;
import app.webbridge.LoggedPusher;
import app.webbridge.PusherBridge;
import analytics.KeyboardUtils;
import analytics.UserAgentHelper;

/**
 * Dialogo customizado para chat
 */
public class ChatDialog extends Dialog
        implements ChatSessionHandle.Listener {
    /**
     * Stored because setupWebView runs inside the constructor and needs it for the files directory
     * and the MainViewContract check, and because lockScreen and unlockScreen cast it to Activity.
     */
    public Context context;
    public WebView webView;
    public ChatSessionHandle chatSession;

    public ChatDialog(Context context, int style) {
        super(context, style);
        this.context = context;

        // The layout must be set before findViewById, and webView must be assigned before
        // setupWebView, which dereferences it.
        setContentView(R.layout.dialog_chat);
        setCancelable(true);

        Window window = getWindow();
        // A ColorDrawable with color 0 is fully transparent, so only the layout's own content is
        // drawn over the activity.
        window.setBackgroundDrawable(new ColorDrawable(0));

        webView = findViewById(R.id.wvChat);

        setupWebView();
        setupKeyListener();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public final void setupWebView() {
        webView.getSettings()
                .setGeolocationEnabled(true);
        webView.getSettings()
                .setGeolocationDatabasePath(context.getFilesDir()
                        .getPath());
        webView.getSettings()
                .setJavaScriptEnabled(true);

        applyLayerWorkaround();

        // setMixedContentMode exists only from API 21; compatibility mode lets a secure page load
        // some insecure subresources.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webView.getSettings()
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.getSettings()
                .setDomStorageEnabled(true);
        webView.getSettings()
                .setAppCacheEnabled(true);
        webView.getSettings()
                .setDatabaseEnabled(true);
        // getDir prefixes the name with "app_", so the WebView databases go into the app's private
        // app_database directory.
        webView.getSettings()
                .setDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE)
                        .getPath());

        UserAgentHelper.applyUserAgent(webView, ConnectionStateMonitor.INSTANCE);

        // The pusher receives a host and the main view only when the dialog was built from a
        // MainViewContract; with any other context it has neither.
        PusherBridge mPusher = new LoggedPusher();
        mPusher.setTabIndex(4);
        if (context instanceof MainViewContract) {
            mPusher.setHost((MainViewContract) context);
            mPusher.setPusher((((MainViewContract) context)).getMainView());
        }

        // Page scripts reach the WebBridge through the global JavaScript name
        // androidAppUsersProxy.
        webView.addJavascriptInterface(new WebBridge(mPusher), "androidAppUsersProxy");
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load; the script's own try/catch means a page without
                // this function raises no JavaScript error.
                runScript("try {mobile_appusers_openPusherChat();} catch(err) {}");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // compareTo == 0 means exact string equality, so only the exact chat URL loads
                // normally; the same URL with a query string appended takes the else branch.
                if (url != null && url.compareTo(getChatUrl(ChatDialog.this)) == 0) {
                    super.onPageStarted(view, url, favicon);
                } else {
                    // Any other page is opened by the app; the chat page is reloaded and minimized
                    WebViewLoader.INSTANCE.loadUrl(
                            getWebView(ChatDialog.this),
                            getChatUrl(ChatDialog.this));
                    // The chat reload just above passes this check because it targets the chat
                    // URL. The foreign URL is then opened by the app's component, and dismiss also
                    // calls unlockScreen.
                    ActivityHolder.getActivity()
                            .getComponent()
                            .getUrlHandler()
                            .openUrl(url);
                    runScript("PusherManager.forzeMinimizeChat();");
                    dismiss();
                }
            }
        });

        WebChromeClient webChromeClient = createWebChromeClient();
        webView.setWebChromeClient(webChromeClient);

        loadChatPage();
    }

    /**
     * Static accessors let the anonymous WebViewClient reach the enclosing dialog through an
     * explicit reference.
     */
    public static String getChatUrl(ChatDialog chatDialog) {
        return chatDialog.chatUrl();
    }

    public static WebView getWebView(ChatDialog chatDialog) {
        return chatDialog.webView;
    }

    public final void applyLayerWorkaround() {
        // && binds tighter than ||, so this matches API 19 on a "Sony" device, or any API 16
        // device, and forces software rendering there.
        if (android.os.Build.VERSION.SDK_INT == 19 && Build.MANUFACTURER.equals("Sony")
                || android.os.Build.VERSION.SDK_INT == 16) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public final WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {
        };
    }

    public final void loadChatPage() {
        WebViewLoader.INSTANCE.loadUrl(webView, chatUrl());
    }

    public final String chatUrl() {
        // The base URL is read again on every call, and onPageStarted compares against this same
        // value.
        return ApiEnvironment.getWebBaseUrl() + "/app-chat.php";
    }

    public final void setupKeyListener() {
        // Returning true consumes the back key, so the default cancel-on-back never runs.
        // Back minimizes the chat and then dismisses.
        setOnKeyListener((dialog, keyCode, event) -> {
            // The event's action is not checked, so the first back event delivered triggers the
            // minimize and dismiss.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                runScript("PusherManager.forzeMinimizeChat();");
                dismiss();
                return true;
            }
            return false;
        });
    }

    /**
     * Both branches reload the chat page; true only clears the back history first. A null argument
     * throws when it is unboxed.
     */
    public void reload(Boolean clearCache) {
        if (clearCache) {
            webView.clearHistory();
            loadChatPage();
        } else {
            loadChatPage();
        }
    }

    @Override
    public void hide() {
        unlockScreen();
        super.hide();
    }

    @Override
    public void show() {
        // The soft-input mode is set before the dialog appears, so the first layout already uses
        // it.
        lockScreen();
        super.show();
    }

    @Override
    public void dismiss() {
        unlockScreen();
        super.dismiss();
    }

    @Override
    public void cancel() {
        unlockScreen();
        super.cancel();
    }

    public final void lockScreen() {
        // Contexts that are not activities leave the soft-input mode unchanged.
        if (context instanceof Activity) {
            KeyboardUtils.setAdjustResize(((Activity) context));
        }
    }

    public final void unlockScreen() {
        if (context instanceof Activity) {
            KeyboardUtils.toggleAdjustMode(((Activity) context));
        }
    }

    public void runScript(String script) {
        // evaluateJavascript exists from KitKat; older versions run the script by loading a
        // javascript: URL.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, null);
        } else {
            WebViewLoader.INSTANCE.loadUrl(webView, "javascript:" + script);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new handle is created on each start with this dialog as its listener. onStop releases
        // it and clears the field, so it exists only while the dialog is started.
        chatSession = new ChatSessionHandle(this);
    }

    @Override
    public void onStop() {
        if (chatSession != null) {
            chatSession.release();
            chatSession = null;
        }
        super.onStop();
    }

    @Override
    public boolean isKeepAlive() {
        return false;
    }

    @Override
    public void setHeight(int value) {
        // The cast requires the WebView's parent to be a RelativeLayout; value is used as a pixel
        // height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.height = value;
        webView.setLayoutParams(layoutParams);
    }
}
