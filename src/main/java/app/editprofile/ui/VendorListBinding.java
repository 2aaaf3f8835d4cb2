/*
 * Abstract base for the vendor list screen binding. It keeps the action button and the filters
 * view model that VendorListBindingImpl passes to the included error layout and calls on retry.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.screen.page.VendorFiltersViewModel;

import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public abstract class VendorListBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  /**
   * Null until setVendorViewModel is called; it is read at bind time and at click time.
   */
  public VendorFiltersViewModel mVendorViewModel;

  public VendorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, ConstraintLayout errorContainerLayout,
      CorporateLoadingView loader, RecyclerView recyclerView, ImageView xImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
