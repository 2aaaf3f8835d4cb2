/*
 * Binds a contact-picking bottom sheet. bind searches fourteen IDs under a CoordinatorLayout root
 * in a fixed order. One of them, the empty-state view, is bound further through
 * AddGuestsEmptyBinding.bind, and the resulting nested binding is passed on instead of the raw
 * view. The constructor stores eleven of the results under descriptive field names. The first
 * missing ID ends the search with a NullPointerException naming that resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

import app.di2.ViewIds;

public final class ContactSelectionBottomSheetBinding {
  public final ConnectionErrorView connectionErrorView;

  public final ChipGroup chipGroup;

  public final CorporateLoadingView loadingView;

  /**
   * Holds the nested binding built from the view with ID ViewIds.empty_view, not the view itself.
   */
  public final AddGuestsEmptyBinding emptyView;

  public final AppCompatEditText filterEditText;

  public final RecyclerView contactsList;

  public final HorizontalScrollView selectedGuestsScroll;

  public final TextView cancelButton;

  public final TextView saveButton;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * Field names differ from the IDs: ceError becomes connectionErrorView, cgSelectedGuestChip
   * becomes chipGroup, clLoading becomes loadingView, and etFilter becomes filterEditText.
   * rvContacts becomes contactsList, and svSelectedGuests becomes selectedGuestsScroll. The
   * bottom-sheet cancel, save and title text views become cancelButton, saveButton and titleText,
   * and tvMessage becomes messageText.
   */
  public ContactSelectionBottomSheetBinding(CoordinatorLayout rootView, ConnectionErrorView ceError,
      ChipGroup cgSelectedGuestChip, CorporateLoadingView clLoading, ConstraintLayout layout,
      AddGuestsEmptyBinding emptyView, AppCompatEditText etFilter, RelativeLayout flHeader,
      RecyclerView rvContacts, HorizontalScrollView svSelectedGuests, TextView tvBottomSheetCancel,
      TextView tvBottomSheetSave, TextView tvBottomSheetTitle, TextView tvMessage,
      View vBottomSheetTitleSeparator) {
    this.connectionErrorView = ceError;
    this.chipGroup = cgSelectedGuestChip;
    this.loadingView = clLoading;
    this.emptyView = emptyView;
    this.filterEditText = etFilter;
    this.contactsList = rvContacts;
    this.selectedGuestsScroll = svSelectedGuests;
    this.cancelButton = tvBottomSheetCancel;
    this.saveButton = tvBottomSheetSave;
    this.titleText = tvBottomSheetTitle;
    this.messageText = tvMessage;
  }

  public static ContactSelectionBottomSheetBinding bind(View rootView) {
    int id;
    // Each lookup writes id first, so a break out of this block leaves id naming the view that was
    // missing.
    missingId: {
      id = ViewIds.ce_error;
      ConnectionErrorView ceError = (ConnectionErrorView) rootView.findViewById(id);
      if (ceError == null) {
        break missingId;
      }

      id = ViewIds.cg_selected_guest_chip;
      ChipGroup cgSelectedGuestChip = (ChipGroup) rootView.findViewById(id);
      if (cgSelectedGuestChip == null) {
        break missingId;
      }

      id = ViewIds.cl_loading;
      CorporateLoadingView clLoading = (CorporateLoadingView) rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      ConstraintLayout layout = (ConstraintLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      // The empty-state view is searched as a plain View because it is handed to the nested
      // binding rather than cast here.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before et_filter and the later IDs are searched. Any exception it
      // throws propagates straight out of this method, without going through the missingId path
      // below. It receives a non-null view, because the null check above has already passed.
      AddGuestsEmptyBinding binding_emptyView = AddGuestsEmptyBinding.bind(emptyView);

      id = ViewIds.et_filter;
      AppCompatEditText etFilter = (AppCompatEditText) rootView.findViewById(id);
      if (etFilter == null) {
        break missingId;
      }

      id = ViewIds.fl_header;
      RelativeLayout flHeader = (RelativeLayout) rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = ViewIds.rv_contacts;
      RecyclerView rvContacts = (RecyclerView) rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = ViewIds.sv_selected_guests;
      HorizontalScrollView svSelectedGuests = (HorizontalScrollView) rootView.findViewById(id);
      if (svSelectedGuests == null) {
        break missingId;
      }

      // ViewIds.tv_bottom_sheet_cancel, tv_bottom_sheet_title and v_bottom_sheet_title_separator
      // are the same constants ActionItemBinding searches, so the two layouts share these IDs.
      id = ViewIds.tv_bottom_sheet_cancel;
      TextView tvBottomSheetCancel = (TextView) rootView.findViewById(id);
      if (tvBottomSheetCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_sheet_save;
      TextView tvBottomSheetSave = (TextView) rootView.findViewById(id);
      if (tvBottomSheetSave == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_sheet_title;
      TextView tvBottomSheetTitle = (TextView) rootView.findViewById(id);
      if (tvBottomSheetTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.v_bottom_sheet_title_separator;
      View vBottomSheetTitleSeparator = rootView.findViewById(id);
      if (vBottomSheetTitleSeparator == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The root must be a CoordinatorLayout, or the cast throws
      // ClassCastException.
      return new ContactSelectionBottomSheetBinding((CoordinatorLayout) rootView, ceError,
          cgSelectedGuestChip, clLoading, layout, binding_emptyView, etFilter, flHeader, rvContacts,
          svSelectedGuests, tvBottomSheetCancel, tvBottomSheetSave, tvBottomSheetTitle, tvMessage,
          vBottomSheetTitleSeparator);
    }
    // id holds the first ID that was not found. For example, a sheet without tv_message reports
    // that resource even if the separator is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
