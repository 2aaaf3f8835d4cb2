/*
 * Holds typed references to the views under a CoordinatorLayout root: error and loading views, an
 * action bar layout, a content list, and cancel, save and title text views. bind resolves eight
 * ids in a fixed order and builds the binding only if all are found; otherwise it throws, naming
 * the first missing one. The top separator must be present but is reachable only as a child of the
 * root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

import br.com.casamentos.launcher.R;

public final class ManageGuestBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConnectionErrorView ceError;

  @NonNull
  public final CorporateLoadingView clLoading;

  @NonNull
  public final ConstraintLayout clManageGuestActionBar;

  @NonNull
  public final RecyclerView rvManageGuestContent;

  @NonNull
  public final TextView tvManageGuestCancel;

  @NonNull
  public final TextView tvManageGuestSave;

  @NonNull
  public final TextView tvManageGuestTitle;

  /**
   * The root and seven of the found views are stored; topSeparator is accepted but not kept in a
   * field.
   */
  public ManageGuestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConnectionErrorView ceError, @NonNull CorporateLoadingView clLoading,
      @NonNull ConstraintLayout clManageGuestActionBar,
      @NonNull RecyclerView rvManageGuestContent, @NonNull View topSeparator,
      @NonNull TextView tvManageGuestCancel, @NonNull TextView tvManageGuestSave,
      @NonNull TextView tvManageGuestTitle) {
    this.rootView = rootView;
    this.ceError = ceError;
    this.clLoading = clLoading;
    this.clManageGuestActionBar = clManageGuestActionBar;
    this.rvManageGuestContent = rvManageGuestContent;
    this.tvManageGuestCancel = tvManageGuestCancel;
    this.tvManageGuestSave = tvManageGuestSave;
    this.tvManageGuestTitle = tvManageGuestTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageGuestBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the view just
    // sought. For example, if rv_manage_guest_content is absent, the three views found before it
    // are dropped, its name is reported, and later ids are not checked.
    missingId: {
      id = R.id.ce_error;
      ConnectionErrorView ceError = rootView.findViewById(id);
      if (ceError == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      CorporateLoadingView clLoading = rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_manage_guest_action_bar;
      ConstraintLayout clManageGuestActionBar = rootView.findViewById(id);
      if (clManageGuestActionBar == null) {
        break missingId;
      }

      id = R.id.rv_manage_guest_content;
      RecyclerView rvManageGuestContent = rootView.findViewById(id);
      if (rvManageGuestContent == null) {
        break missingId;
      }

      // top_separator must resolve for bind to succeed, even though no field holds it.
      id = R.id.top_separator;
      View topSeparator = rootView.findViewById(id);
      if (topSeparator == null) {
        break missingId;
      }

      id = R.id.tv_manage_guest_cancel;
      TextView tvManageGuestCancel = rootView.findViewById(id);
      if (tvManageGuestCancel == null) {
        break missingId;
      }

      id = R.id.tv_manage_guest_save;
      TextView tvManageGuestSave = rootView.findViewById(id);
      if (tvManageGuestSave == null) {
        break missingId;
      }

      id = R.id.tv_manage_guest_title;
      TextView tvManageGuestTitle = rootView.findViewById(id);
      if (tvManageGuestTitle == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or the cast throws ClassCastException.
      return new ManageGuestBinding((CoordinatorLayout) rootView, ceError, clLoading,
          clManageGuestActionBar, rvManageGuestContent, topSeparator, tvManageGuestCancel,
          tvManageGuestSave, tvManageGuestTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the NullPointerException
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
