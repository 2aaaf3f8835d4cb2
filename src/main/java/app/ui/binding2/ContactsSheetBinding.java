/*
 * Holds typed references to the views under a CoordinatorLayout root: an error view, a loading
 * view, a filter input, a list, cancel and save text views, and a title. bind looks up eight ids
 * in a fixed order and either builds the binding or throws, naming the first missing id. The
 * constructor only copies references into final fields, so they do not change after binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

import br.com.casamentos.launcher.R;

public final class ContactsSheetBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConnectionErrorView connectionError;

  @NonNull
  public final CorporateLoadingView loadingView;

  @NonNull
  public final AppCompatEditText filterInput;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView tvBottomSheetTitle;

  /**
   * The separator view is a required argument but is not stored in any field; only the other views
   * and the root are kept.
   */
  public ContactsSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConnectionErrorView ceError, @NonNull CorporateLoadingView clLoading,
      @NonNull AppCompatEditText etFilter, @NonNull RecyclerView rvContacts,
      @NonNull TextView tvBottomSheetCancel, @NonNull TextView tvBottomSheetSave,
      @NonNull TextView tvBottomSheetTitle, @NonNull View vBottomSheetTitleSeparator) {
    this.rootView = rootView;
    this.connectionError = ceError;
    this.loadingView = clLoading;
    this.filterInput = etFilter;
    this.contactsList = rvContacts;
    this.cancelButton = tvBottomSheetCancel;
    this.saveButton = tvBottomSheetSave;
    this.tvBottomSheetTitle = tvBottomSheetTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and the first null jumps out of this labeled block with id
    // still set to that view's id. For example, if et_filter is missing, the error and loading
    // views already found are discarded and et_filter's name is reported, even if later views are
    // also absent.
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

      id = R.id.et_filter;
      AppCompatEditText etFilter = rootView.findViewById(id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_cancel;
      TextView tvBottomSheetCancel = rootView.findViewById(id);
      if (tvBottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_save;
      TextView tvBottomSheetSave = rootView.findViewById(id);
      if (tvBottomSheetSave == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_title;
      TextView tvBottomSheetTitle = rootView.findViewById(id);
      if (tvBottomSheetTitle == null) {
        break missingId;
      }

      // The separator must exist for bind to succeed, even though the binding keeps no reference
      // to it.
      id = R.id.v_bottom_sheet_title_separator;
      View vBottomSheetTitleSeparator = rootView.findViewById(id);
      if (vBottomSheetTitleSeparator == null) {
        break missingId;
      }

      return new ContactsSheetBinding((CoordinatorLayout) rootView, ceError, clLoading, etFilter,
          rvContacts, tvBottomSheetCancel, tvBottomSheetSave, tvBottomSheetTitle,
          vBottomSheetTitleSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
