/*
 * Events the consent sheet reports to its host, from GdprLayout and GdprPresenterImpl.
 */
package app.styles.login.gdpr;

public interface GdprListener {
  void onRegisterCancelled();

  void onConsentMissing();

  void onSignInStarted();

  void onLegalTermsClicked();
}
