/*
 * Gives WebLoginDialog its back handling, host view and the listeners it passes on;
 * WebDialogController returns itself from each listener getter.
 */
package app.styles.login.web;

import android.content.DialogInterface;

import app.web.view.WebViewEventListener;

public interface WebDialogDelegate {
  void onBackRequested();

  WebLoginHost getView();

  WebViewEventListener getWebEventListener();

  FacebookLoginListener getFacebookListener();

  IntentLauncher getIntentLauncher();

  DialogInterface.OnKeyListener getKeyListener();
}
