/*
 * Binds a settings screen rooted in a CoordinatorLayout. The screen carries a connection-error
 * view, a loading view, header and list sections with a RecyclerView, a switch, and bottom-sheet
 * title, done and separator views. bind checks twelve IDs in a fixed order and returns a binding
 * only when all are present; otherwise it throws with the resource name of the first absent one.
 * The constructor keeps most of these views as fields, plus the root, which getRoot returns.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

import app.di2.ViewIds;

public final class SettingsScreenBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The first two lookups require the ConnectionErrorView and CorporateLoadingView classes. The
   * result of findViewById is cast to these, so a layout that declares plain views under ce_error
   * or cl_loading fails with ClassCastException.
   */
  @NonNull
  public final ConnectionErrorView connectionError;

  @NonNull
  public final CorporateLoadingView loading;

  @NonNull
  public final LinearLayout headerSection;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView settingsRecyclerView;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final TextView bottomSheetDone;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView listTitle;

  public SettingsScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConnectionErrorView connectionError, @NonNull CorporateLoadingView loading,
      @NonNull LinearLayout content, @NonNull LinearLayout headerSection,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView settingsRecyclerView,
      @NonNull SwitchCompat switcher, @NonNull TextView bottomSheetDone,
      @NonNull TextView bottomSheetTitle, @NonNull TextView headerTitle,
      @NonNull TextView listTitle, @NonNull View bottomSheetTitleSeparator) {
    this.rootView = rootView;
    this.connectionError = connectionError;
    this.loading = loading;
    this.headerSection = headerSection;
    this.listContainer = listContainer;
    this.settingsRecyclerView = settingsRecyclerView;
    this.switcher = switcher;
    this.bottomSheetDone = bottomSheetDone;
    this.bottomSheetTitle = bottomSheetTitle;
    this.headerTitle = headerTitle;
    this.listTitle = listTitle;
  }

  /**
   * Returns the CoordinatorLayout cast in bind, which is the very view passed to bind.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ce_error;
      ConnectionErrorView connectionError = rootView.findViewById(id);
      if (connectionError == null) {
        break missingId;
      }

      id = ViewIds.cl_loading;
      CorporateLoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.ll_header_section;
      LinearLayout headerSection = rootView.findViewById(id);
      if (headerSection == null) {
        break missingId;
      }

      id = ViewIds.ll_list_container;
      LinearLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.rv_settings;
      RecyclerView settingsRecyclerView = rootView.findViewById(id);
      if (settingsRecyclerView == null) {
        break missingId;
      }

      // switch_setting must be a SwitchCompat. The platform Switch class is not a subclass of it,
      // so a layout using that widget fails with ClassCastException at this assignment.
      id = ViewIds.switch_setting;
      SwitchCompat switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_sheet_done;
      TextView bottomSheetDone = rootView.findViewById(id);
      if (bottomSheetDone == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_sheet_title;
      TextView bottomSheetTitle = rootView.findViewById(id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_list_title;
      TextView listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      id = ViewIds.v_bottom_sheet_title_separator;
      View bottomSheetTitleSeparator = rootView.findViewById(id);
      if (bottomSheetTitleSeparator == null) {
        break missingId;
      }

      // Twelve views follow the root in constructor order. Several of them share a type (four
      // TextViews, three LinearLayouts), so a reordering would still compile and would bind the
      // wrong views.
      return new SettingsScreenBinding((CoordinatorLayout) rootView, connectionError, loading,
          content, headerSection, listContainer, settingsRecyclerView, switcher,
          bottomSheetDone, bottomSheetTitle, headerTitle, listTitle,
          bottomSheetTitleSeparator);
    }
    // For example, a layout that lacks only tv_list_title passes the first ten checks and breaks
    // at the eleventh with id equal to ViewIds.tv_list_title. The message then carries that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
