/*
 * Writes the shared and per-screen view models straight into a BaseFragment's fields.
 * injectPresenter takes a SharedViewModel rather than the SVM type parameter.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;

public final class ViewModelInjector {
  public static <VM extends ViewModel, SVM extends ViewModel> void injectPresenter(
      BaseFragment<VM, SVM> fragment, SharedViewModel instance) {
    fragment.sharedViewModel = instance;
  }

  public static <VM extends ViewModel, SVM extends ViewModel> void injectViewModel(
      BaseFragment<VM, SVM> fragment, VM instance) {
    fragment.viewModel = instance;
  }
}
