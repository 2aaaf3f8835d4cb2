package app.ui.base;

import d.r.t_2;

public final class ViewModelInjector {
  /**
   * Writes the field directly, so any later call replaces the earlier instance.
   */
  public static <VM extends t_2, SVM extends t_2> void injectPresenter(
      BaseFragment<VM, SVM> fragment, SharedViewModel instance) {
    fragment.sharedViewModel = instance;
  }

  public static <VM extends t_2, SVM extends t_2> void injectViewModel(
      BaseFragment<VM, SVM> fragment, VM instance) {
    fragment.viewModel = instance;
  }
}
