/*
 * Binds the add-table screen. bind finds thirteen views under a CoordinatorLayout root, always in
 * the same order. Once all of them are present, it passes them to the constructor, which stores
 * the root and nine of the views in fields under shorter names. The first missing view ends the
 * search and raises a NullPointerException naming its resource; IDs after it are not looked up.
 * getRoot returns the same root object that was given to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.wellavik.planner.ui.views.loading.CorporateLoadingView;
import net.wellavik.planner.ui.views.staticcounterinputview.StaticCounterInputView;
import net.wellavik.planner.ui.views.staticinputview.StaticInputView;

import app.di2.ViewIds;

public final class AddTableBinding {
  /**
   * The same object passed to bind, cast to CoordinatorLayout; getRoot exposes it.
   */
  public final CoordinatorLayout rootView;

  public final CorporateLoadingView loadingView;

  public final LinearLayout listLayout;

  public final RecyclerView typesList;

  public final StaticCounterInputView seatsCounter;

  public final StaticInputView lengthInput;

  public final StaticInputView nameInput;

  public final TextView cancelButton;

  public final TextView saveButton;

  public final TextView titleText;

  public AddTableBinding(CoordinatorLayout rootView, ConstraintLayout clAddTableActionBar,
      CorporateLoadingView clLoading, LinearLayout llRemoveAction,
      RecyclerView rvAddTableTypeOfTable, StaticCounterInputView sciAddTableNumberOfSeats,
      StaticInputView sivAddTableLongitudeSize, StaticInputView sivAddTableName,
      TextView tvAddTableCancel, TextView tvAddTableSave, TextView tvAddTableTitle,
      TextView tvAddTableTypeOfTable, TextView tvRemoveActionMessage,
      TextView tvRemoveActionTitle) {
    // Field names differ from the layout IDs: clLoading becomes loadingView, llRemoveAction
    // becomes listLayout, rvAddTableTypeOfTable becomes typesList, and sciAddTableNumberOfSeats
    // becomes seatsCounter. Likewise sivAddTableLongitudeSize becomes lengthInput, sivAddTableName
    // becomes nameInput, and the cancel, save and title text views become cancelButton, saveButton
    // and titleText. Search for the ID name, not the field name, when matching a field to the
    // layout.
    this.rootView = rootView;
    this.loadingView = clLoading;
    this.listLayout = llRemoveAction;
    this.typesList = rvAddTableTypeOfTable;
    this.seatsCounter = sciAddTableNumberOfSeats;
    this.lengthInput = sivAddTableLongitudeSize;
    this.nameInput = sivAddTableName;
    this.cancelButton = tvAddTableCancel;
    this.saveButton = tvAddTableSave;
    this.titleText = tvAddTableTitle;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static AddTableBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that was not found.
    // The block's last statement returns, so the code after the block runs only on a break.
    missingId: {
      id = ViewIds.cl_add_table_action_bar;
      ConstraintLayout clAddTableActionBar = (ConstraintLayout) rootView.findViewById(id);
      if (clAddTableActionBar == null) {
        break missingId;
      }

      id = ViewIds.cl_loading;
      CorporateLoadingView clLoading = (CorporateLoadingView) rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = ViewIds.llRemoveAction;
      LinearLayout llRemoveAction = (LinearLayout) rootView.findViewById(id);
      if (llRemoveAction == null) {
        break missingId;
      }

      id = ViewIds.rv_add_table_type_of_table;
      RecyclerView rvAddTableTypeOfTable = (RecyclerView) rootView.findViewById(id);
      if (rvAddTableTypeOfTable == null) {
        break missingId;
      }

      id = ViewIds.sci_add_table_number_of_seats;
      // A view with this ID that is not a StaticCounterInputView makes the cast throw
      // ClassCastException, which bypasses the missing-view message.
      StaticCounterInputView sciAddTableNumberOfSeats =
          (StaticCounterInputView) rootView.findViewById(id);
      if (sciAddTableNumberOfSeats == null) {
        break missingId;
      }

      id = ViewIds.siv_add_table_longitude_size;
      StaticInputView sivAddTableLongitudeSize = (StaticInputView) rootView.findViewById(id);
      if (sivAddTableLongitudeSize == null) {
        break missingId;
      }

      id = ViewIds.siv_add_table_name;
      StaticInputView sivAddTableName = (StaticInputView) rootView.findViewById(id);
      if (sivAddTableName == null) {
        break missingId;
      }

      id = ViewIds.tv_add_table_cancel;
      TextView tvAddTableCancel = (TextView) rootView.findViewById(id);
      if (tvAddTableCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_add_table_save;
      TextView tvAddTableSave = (TextView) rootView.findViewById(id);
      if (tvAddTableSave == null) {
        break missingId;
      }

      id = ViewIds.tv_add_table_title;
      TextView tvAddTableTitle = (TextView) rootView.findViewById(id);
      if (tvAddTableTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_add_table_type_of_table;
      TextView tvAddTableTypeOfTable = (TextView) rootView.findViewById(id);
      if (tvAddTableTypeOfTable == null) {
        break missingId;
      }

      id = ViewIds.tvRemoveActionMessage;
      TextView tvRemoveActionMessage = (TextView) rootView.findViewById(id);
      if (tvRemoveActionMessage == null) {
        break missingId;
      }

      id = ViewIds.tvRemoveActionTitle;
      TextView tvRemoveActionTitle = (TextView) rootView.findViewById(id);
      if (tvRemoveActionTitle == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root cast throws ClassCastException if the layout's
      // root is not a CoordinatorLayout.
      return new AddTableBinding((CoordinatorLayout) rootView, clAddTableActionBar, clLoading,
          llRemoveAction, rvAddTableTypeOfTable, sciAddTableNumberOfSeats, sivAddTableLongitudeSize,
          sivAddTableName, tvAddTableCancel, tvAddTableSave, tvAddTableTitle, tvAddTableTypeOfTable,
          tvRemoveActionMessage, tvRemoveActionTitle);
    }
    // id still holds the failed ID. For example, a layout without the save text view reports the
    // resource name of ViewIds.tv_add_table_save, because every lookup before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
