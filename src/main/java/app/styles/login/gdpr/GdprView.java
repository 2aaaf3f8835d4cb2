/*
 * Display operations GdprPresenterImpl calls on its view, implemented by GdprLayout, plus listener
 * wiring.
 */
package app.styles.login.gdpr;

import android.content.Context;

public interface GdprView {
  void onDetach();

  void showUnchecked();

  void showChecked();

  Context getContext();

  void showLegalDialog();

  void animateOut();

  void setOnGdprListener(GdprListener gdprListener);
}
