/*
 * Host callback for reload requests, passed into the login bridge.
 */
package app.styles.login.web;

public interface WebLoginHost {
  void onReloadRequested();
}
