package app.ui.base;

import d.r.t_2;

public final class SecondaryViewModelInjector {
  /**
   * Assigns the field directly; a repeated injection overwrites the previous value without any
   * check.
   */
  public static <VM extends t_2, SVM extends t_2> void injectSecondaryViewModel(
      BaseDialogFragment<VM, SVM> instance, SVM presenter) {
    instance.sharedViewModel = presenter;
  }

  public static <VM extends t_2, SVM extends t_2> void injectPrimaryViewModel(
      BaseDialogFragment<VM, SVM> instance, VM component) {
    instance.viewModel = component;
  }
}
