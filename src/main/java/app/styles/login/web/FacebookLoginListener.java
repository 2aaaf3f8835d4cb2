/*
 * Facebook login request that WebLoginView hands to its bridge and WebDialogController handles.
 */
package app.styles.login.web;

public interface FacebookLoginListener {
  void onFacebookLoginRequested();

}
