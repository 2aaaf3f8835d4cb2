/*
 * Binds a contacts-selection layout rooted in a CoordinatorLayout and gives typed references to
 * its views. The static bind method looks up each required view by ID in a fixed order. It stops
 * at the first one not found and throws, naming that ID's resource. Only when all thirteen lookups
 * succeed does it call the constructor, which keeps nine of the views as final fields. The header,
 * main frame, snackbar container and title separator must be present for bind to succeed, but they
 * are not kept, and the root is neither stored nor exposed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

import app.di2.ViewIds;

public final class ContactsSelectionBinding {
  @NonNull
  public final ConnectionErrorView error;

  @NonNull
  public final ChipGroup selectedGuestChip;

  @NonNull
  public final CorporateLoadingView loading;

  /**
   * Holds a nested binding for the included empty-state layout rather than the raw view, so the
   * children of that layout are reached through AddGuestsEmptyBinding.
   */
  @NonNull
  public final AddGuestsEmptyBinding emptyView;

  @NonNull
  public final AppCompatEditText filter;

  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final HorizontalScrollView selectedGuests;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView message;

  public ContactsSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConnectionErrorView error, @NonNull ChipGroup selectedGuestChip,
      @NonNull CorporateLoadingView loading, @NonNull AddGuestsEmptyBinding emptyView,
      @NonNull AppCompatEditText filter, @NonNull RelativeLayout header,
      @NonNull FrameLayout main, @NonNull LinearLayout snackbarContainer,
      @NonNull RecyclerView contacts, @NonNull HorizontalScrollView selectedGuests,
      @NonNull MaterialToolbar toolbar, @NonNull TextView message, @NonNull View titleSeparator) {
    this.error = error;
    this.selectedGuestChip = selectedGuestChip;
    this.loading = loading;
    this.emptyView = emptyView;
    this.filter = filter;
    this.contacts = contacts;
    this.selectedGuests = selectedGuests;
    this.toolbar = toolbar;
    this.message = message;
  }

  @NonNull
  public static ContactsSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Every step assigns id before calling findViewById, so a break leaves id holding exactly the
    // lookup that failed. For example, if both the filter and the toolbar are absent, the filter
    // is checked first and its name is the one reported.
    missingId: {
      id = ViewIds.ce_error;
      ConnectionErrorView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = ViewIds.cg_selected_guest_chip;
      ChipGroup selectedGuestChip = rootView.findViewById(id);
      if (selectedGuestChip == null) {
        break missingId;
      }

      id = ViewIds.cl_loading;
      CorporateLoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      // Fetched as a plain View and checked for null before it reaches the nested bind. A missing
      // include is therefore reported under empty_view's own resource name.
      View emptyView2 = rootView.findViewById(id);
      if (emptyView2 == null) {
        break missingId;
      }
      AddGuestsEmptyBinding emptyView = AddGuestsEmptyBinding.bind(emptyView2);

      id = ViewIds.et_filter;
      AppCompatEditText filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = ViewIds.fl_header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.fl_main;
      FrameLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = ViewIds.ll_guest_list_snackbar;
      LinearLayout snackbarContainer = rootView.findViewById(id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = ViewIds.rv_contacts;
      RecyclerView contacts = rootView.findViewById(id);
      if (contacts == null) {
        break missingId;
      }

      id = ViewIds.sv_selected_guests;
      HorizontalScrollView selectedGuests = rootView.findViewById(id);
      if (selectedGuests == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.v_bottom_sheet_title_separator;
      View titleSeparator = rootView.findViewById(id);
      if (titleSeparator == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a
      // CoordinatorLayout fails here with a ClassCastException instead of the missing-view
      // message.
      return new ContactsSelectionBinding((CoordinatorLayout) rootView, error, selectedGuestChip,
          loading, emptyView, filter, header, main, snackbarContainer, contacts, selectedGuests,
          toolbar, message, titleSeparator);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind either yields a fully populated binding or none
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
