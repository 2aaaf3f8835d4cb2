/*
 * Holds typed references to the views under a CoordinatorLayout root: a confirm-all button, an
 * error view, a content layout, a loading view, a list and a cancel text view. bind resolves eight
 * ids in a fixed order and throws, naming the first missing one. The title and separator must be
 * present there but are not kept, so callers reach them only through the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

import br.com.casamentos.launcher.R;

public final class GuestListBinding2 {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button confirmAllButton;

  @NonNull
  public final ConnectionErrorView errorView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CorporateLoadingView loadingView;

  @NonNull
  public final RecyclerView guestsList;

  @NonNull
  public final TextView cancelButton;

  /**
   * Takes all eight found views but stores only six plus the root; tvBottomSheetTitle and
   * vBottomSheetTitleSeparator are not assigned to any field.
   */
  public GuestListBinding2(@NonNull CoordinatorLayout rootView, @NonNull Button btnConfirmAll,
      @NonNull ConnectionErrorView ceError, @NonNull ConstraintLayout clContent,
      @NonNull CorporateLoadingView clLoading, @NonNull RecyclerView rvGuests,
      @NonNull TextView tvBottomSheetCancel, @NonNull TextView tvBottomSheetTitle,
      @NonNull View vBottomSheetTitleSeparator) {
    this.rootView = rootView;
    this.confirmAllButton = btnConfirmAll;
    this.errorView = ceError;
    this.contentLayout = clContent;
    this.loadingView = clLoading;
    this.guestsList = rvGuests;
    this.cancelButton = tvBottomSheetCancel;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestListBinding2 bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id left at the failing view. For example, with
    // cl_content absent, the button and error view already found are discarded, cl_content's name
    // is reported, and later ids are never looked up.
    missingId: {
      id = R.id.btn_confirm_all;
      Button btnConfirmAll = rootView.findViewById(id);
      if (btnConfirmAll == null) {
        break missingId;
      }

      id = R.id.ce_error;
      ConnectionErrorView ceError = rootView.findViewById(id);
      if (ceError == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      CorporateLoadingView clLoading = rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.rv_guests;
      RecyclerView rvGuests = rootView.findViewById(id);
      if (rvGuests == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_cancel;
      TextView tvBottomSheetCancel = rootView.findViewById(id);
      if (tvBottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_title;
      TextView tvBottomSheetTitle = rootView.findViewById(id);
      if (tvBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_sheet_title_separator;
      View vBottomSheetTitleSeparator = rootView.findViewById(id);
      if (vBottomSheetTitleSeparator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a CoordinatorLayout,
      // which is a different failure from the missing-id error below.
      return new GuestListBinding2((CoordinatorLayout) rootView, btnConfirmAll, ceError, clContent,
          clLoading, rvGuests, tvBottomSheetCancel, tvBottomSheetTitle, vBottomSheetTitleSeparator);
    }
    // The error names the id through getResourceName, in package:type/entry form, rather than as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
