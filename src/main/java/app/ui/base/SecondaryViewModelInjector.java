/*
 * Fills a BaseDialogFragment's two view-model fields from outside by writing them directly.
 * injectSecondaryViewModel sets sharedViewModel, and injectPrimaryViewModel sets viewModel.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;

public final class SecondaryViewModelInjector {
  public static <VM extends ViewModel, SVM extends ViewModel> void injectSecondaryViewModel(
      BaseDialogFragment<VM, SVM> instance, SVM presenter) {
    instance.sharedViewModel = presenter;
  }

  public static <VM extends ViewModel, SVM extends ViewModel> void injectPrimaryViewModel(
      BaseDialogFragment<VM, SVM> instance, VM component) {
    instance.viewModel = component;
  }
}
