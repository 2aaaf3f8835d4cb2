/*
 * Shows the login or signup web page in a dialog with a toolbar and a loading indicator. The
 * constructor inflates the binding, creates a WebDialogController for itself, installs its key
 * listener and then builds the WebLoginView, whose listeners all come from that controller. The
 * controller calls back through the WebLoginCallback methods here to change loading, toolbar,
 * title, back icon and connection error. The interactive flag follows toolbar visibility and is
 * read through ChatSessionHandle, which exists only between onStart and onStop.
 */
package app.styles.login.web;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import br.com.casamentos.launcher.R;

import androidx.appcompat.app.AppCompatActivity;

import app.core.environment.ApiEnvironment;
import app.share.ChatSessionHandle;
import app.share.FacebookLoginHelper;
import app.ui.binding.DialogLoginBinding;
import app.util.url.AppDependencies;
import app.web.config.WebViewLoader;

import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public class WebLoginDialog extends Dialog implements WebLoginCallback, ChatSessionHandle.Listener {

  public AppCompatActivity activity;

  // Control navigation and subscribe to helper listeners
  public WebDialogDelegate delegate;

  public ChatSessionHandle lifecycleHelper;

  // UI bindings
  public DialogLoginBinding binding;
  public WebLoginView webView;
  /**
   * Created on the first showLoading, then only shown or hidden.
   */
  public View loadingView = null;

  /**
   * True while the toolbar is shown; isInteractive and isKeepAlive both return it.
   */
  public boolean interactive = true;

  public WebLoginDialog(
      AppCompatActivity activity,
      int style,
      WebLoginHost view,
      WebDialogController.BackPressListener backListener,
      AppDependencies authHelper,
      boolean signUp,
      FacebookLoginHelper facebookSdk
  ) {
    super(activity, style);

    // The binding is inflated before setContentView and before the web view is added to its
    // container.
    binding = DialogLoginBinding.inflate(getLayoutInflater());
    this.activity = activity;
    setContentView(binding.getRoot());
    setCancelable(true);

    // The controller has to exist before setupViews, because createWebView takes all its listeners
    // from it.
    this.delegate = new WebDialogController(this, view, backListener, authHelper, facebookSdk);
    setOnKeyListener(this.delegate.getKeyListener());

    setupViews(signUp);
    // lifecycleHelper is still null here, so this only sets the flag.
    setInteractive(true);
  }

  @Override
  public AppCompatActivity getActivity() {
    return activity;
  }

  @Override
  public void loadUrl(String url) {
    WebViewLoader.INSTANCE.loadUrl(webView, url);
  }

  @Override
  public void clearNavigationIcon() {
    binding.toolbar.setNavigationIcon(null);
  }

  @Override
  public void showConnectionError() {
    if (webView != null) {
      webView.showConnectionError();
    }
  }

  @Override
  public void cancel() {
    super.cancel();
  }

  @Override
  public void setWebViewHeight(int height) {
    // The cast relies on the RelativeLayout params given in createWebView.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
    params.height = height;
    webView.setLayoutParams(params);
  }

  @Override
  public void checkSession() {
    if (webView != null) {
      webView.checkSession();
    }
  }

  @Override
  public void hideConnectionError() {
    if (webView != null) {
      webView.hideConnectionError();
    }
  }

  @Override
  public void showBackNavigation() {
    binding.toolbar.setNavigationIcon(R.drawable.ic_back);
    binding.toolbar.setNavigationOnClickListener((v) -> {
      if (webView != null) webView.goBack();
    });
  }

  @Override
  public boolean canGoBack() {
    return webView != null && webView.canGoBack();
  }

  @Override
  public void goBack() {
    if (webView != null) webView.goBack();
  }

  @Override
  public void hideContent() {
    setInteractive(false);
    binding.appBarLayout.setVisibility(View.GONE);
  }

  @Override
  public void showContent() {
    setInteractive(true);
    binding.appBarLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void updateTitle(String title) {
    // Placeholder, domain-bearing and about:blank titles are ignored, which keeps the previous
    // title.
    if (!TextUtils.isEmpty(title) && !title.contains("#TITLE#") &&
        !title.contains(ApiEnvironment.getDomain()) && !title.contains("about:blank")) {
      binding.toolbar.setTitle(title);
    }
  }

  @Override
  public boolean isInteractive() {
    return interactive;
  }

  @Override
  public boolean isKeepAlive() {
    return interactive;
  }

  @Override
  public void setLoadingVisible(boolean visible) {
    if (visible) {
      showLoading();
    } else {
      hideLoading();
    }
  }

  public void hideLoading() {
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // A new handle on each start; setInteractive reports changes to it.
    lifecycleHelper = new ChatSessionHandle(this);
  }

  @Override
  public void onStop() {
    if (lifecycleHelper != null) {
      // Released and cleared so that setInteractive stops calling it after stop.
      lifecycleHelper.release();
      lifecycleHelper = null;
    }
    super.onStop();
  }

  // Close the dialog from the toolbar menu
  public final void setupMenuListener() {
    binding.toolbar.setOnMenuItemClickListener(item -> {
      // The close item tells the back listener before cancelling the dialog.
      if (item.getItemId() == R.id.close) {
        if (delegate != null) {
          delegate.onBackRequested();
        }
        cancel();
        return true;
      }
      return false;
    });
  }

  public final void setupViews(boolean signUp) {
    setupMenuListener();
    createWebView(signUp);
  }

  // Add the login web view filling the container
  public final void createWebView(boolean useAlternateUrl) {
    // The activity serves as both context and lifecycle owner; useAlternateUrl picks the signup
    // page over login.
    webView = new WebLoginView(
        activity,
        activity,
        delegate.getView(),
        delegate.getWebEventListener(),
        delegate.getFacebookListener(),
        delegate.getIntentLauncher(),
        useAlternateUrl
    );
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    );
    binding.rlContainer.addView(webView, params);
  }

  public final void setInteractive(boolean interactive) {
    this.interactive = interactive;
    if (lifecycleHelper != null) {
      lifecycleHelper.update();
    }
  }

  // Show a loading indicator while the page is loading
  public void showLoading() {
    if (loadingView == null && activity != null) {
      loadingView = new CorporateLoadingView(activity);
      // Added after the web view, so it is drawn above it.
      binding.rlContainer.addView(loadingView);
    }
    if (loadingView != null) {
      loadingView.setVisibility(View.VISIBLE);
    }
  }
}
