/*
 * Web view for the login and signup pages that connects the page to native login code. The
 * constructor stores the host and login listeners, sets the event listener and loads the initial
 * url, the signup page when useAlternateUrl is true. attachBridge builds a SocialLoginPusher wired
 * to the host and the Facebook and Google launchers and exposes it to page script as
 * androidAppUsersProxy, the name checkSession calls back through. Connection errors appear in a
 * ConnectionErrorView placed in this view's parent.
 */
package app.styles.login.web;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.common.refresh.Refreshable;
import app.core.environment.ApiEnvironment;
import app.share.WebBridge;
import app.tracking.AnalyticsEvent;
import app.web.config.WebViewLoader;
import app.web.view.BaseWebView;
import app.web.view.WebViewEventListener;
import app.webbridge.SocialLoginPusher;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;

public class WebLoginView extends BaseWebView implements Refreshable {

  public WebLoginHost host;
  public FacebookLoginListener facebookListener;
  public IntentLauncher intentLauncher;
  public LifecycleOwner lifecycleOwner;

  public SocialLoginPusher sessionPresenter;

  // Error container
  public ConnectionErrorView connectionErrorView;
  public boolean useAlternateUrl = false;

  public WebLoginView(
      Context context,
      LifecycleOwner owner,
      WebLoginHost view,
      WebViewEventListener bridge,
      FacebookLoginListener facebookListener,
      IntentLauncher intentLauncher,
      boolean useAlternateUrl
  ) {
    super(context);
    this.lifecycleOwner = owner;
    this.host = view;
    this.facebookListener = facebookListener;
    this.intentLauncher = intentLauncher;
    this.useAlternateUrl = useAlternateUrl;

    setOnWebViewEventListener(bridge);
    bindPresenter();
    load();
  }

  @Override
  public String getInitialUrl() {
    return useAlternateUrl ? ApiEnvironment.getSignupUrl() : ApiEnvironment.getLoginUrl();
  }

  @Override
  public void showEmptyState() {
    // Reloads the current url instead of showing an empty page.
    WebViewLoader.INSTANCE.loadUrl(this, getUrl());
  }

  @Override
  public void attachBridge(Object bridge) {
    // Each call replaces the previous pusher; null listeners are left unset.
    sessionPresenter = new SocialLoginPusher();

    if (host != null) {
      sessionPresenter.setLoginFlow(host);
    }

    if (facebookListener != null) {
      sessionPresenter.setFacebookLogin(facebookListener);
    }

    if (intentLauncher != null) {
      sessionPresenter.setGoogleLogin(intentLauncher);
    }

    addJavascriptInterface(new WebBridge(sessionPresenter), "androidAppUsersProxy");
  }

  public final void bindPresenter() {
    // Only rewires an existing pusher; before attachBridge has run, this does nothing.
    if (sessionPresenter != null) {
      sessionPresenter.setLoginFlow(host);
    }
  }

  public void checkSession() {
    // The page's verificaComSession result comes back through the bridge registered in
    // attachBridge.
    evaluateScript("androidAppUsersProxy.onVerificaComSessionResult(verificaComSession());");
  }

  public void hideConnectionError() {
    if (connectionErrorView != null) {
      connectionErrorView.hide();
    }
  }

  public void showConnectionError() {
    // The error view is created once and is added to the parent on the first call made while the
    // web view is attached.
    if (connectionErrorView == null) {
      connectionErrorView = new ConnectionErrorView(getContext());
      connectionErrorView.attachRetryListener(this, lifecycleOwner);
    }
    if (connectionErrorView.getParent() == null && getParent() != null) {
      ((ViewGroup) getParent()).addView(connectionErrorView);
    }

    // The analytics attributes combine the code -111 with the current url.
    String eventAttrs = new AnalyticsEvent().format(true, "LoginWebView", -111 + " " + getUrl());
    try {
      connectionErrorView.showWithMargins(true, 0f, 0f, eventAttrs);
    } catch (IllegalAccessException e) {
      // When the margin variant throws IllegalAccessException, showError is used with the same
      // attributes.
      connectionErrorView.showError(true, eventAttrs);
    }
  }
}
