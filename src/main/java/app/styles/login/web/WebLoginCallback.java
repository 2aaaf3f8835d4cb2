package app.styles.login.web;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The login dialog as WebDialogController drives it: its page, toolbar, loading and error states.
 */
public interface WebLoginCallback {
  AppCompatActivity getActivity();

  void loadUrl(String url);

  void clearNavigationIcon();

  void showConnectionError();

  void hideConnectionError();

  void cancel();

  void setWebViewHeight(int height);

  void checkSession();

  void showBackNavigation();

  boolean canGoBack();

  void goBack();

  void hideContent();

  void showContent();

  void updateTitle(String title);

  boolean isInteractive();

  void setLoadingVisible(boolean visible);
}
