/*
 * Consent-checkbox and continue actions that GdprLayout forwards to its presenter.
 */
package app.styles.login.gdpr;

public interface GdprPresenter {
  void detach();

  void uncheck();

  void check();

  void toggleCheck();

  void onContinue();

  void setOnGdprListener(GdprListener gdprListener);
}
