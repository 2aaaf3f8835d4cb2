/*
 * Starts Google sign-in for a result; WebLoginView passes it to its bridge.
 */
package app.styles.login.web;

public interface IntentLauncher {
  void launchForResult();
}
