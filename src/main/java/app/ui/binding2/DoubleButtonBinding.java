/*
 * Wraps a single MaterialButton root as a binding with two button fields, doing no child lookups
 * at all.
 */
package app.ui.binding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class DoubleButtonBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public DoubleButtonBinding(
      MaterialButton primaryButton,
      MaterialButton secondaryButton) {
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public MaterialButton getPrimaryButton() {
    return primaryButton;
  }

  /**
   * Rejects null with a NullPointerException whose message is rootView; a non-null view that is
   * not a MaterialButton fails the cast with ClassCastException.
   */
  public static DoubleButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the button, so it fills both fields
    MaterialButton rootButton = (MaterialButton) rootView;

    return new DoubleButtonBinding(rootButton, rootButton);
  }
}
