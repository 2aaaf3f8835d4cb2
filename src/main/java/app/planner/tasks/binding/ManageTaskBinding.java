/*
 * Gives typed access to the manage-task screen: name and description inputs, category and period
 * sections with their labels, a loading view, and the title, cancel and done controls. inflate
 * builds the tree from fragment_manage_task, optionally attaches it and calls bind. bind resolves
 * seventeen required ids in a fixed order and either returns a binding over the ConstraintLayout
 * root or throws naming the first absent id. The scroll view, the title separator and three of the
 * icons must be present for binding to succeed, but no field keeps them.
 */
package app.planner.tasks.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resourceids.AppLayouts;
import app.di2.ViewIds;

import net.wellavik.planner.ui.views.formlabel.FormLabelView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;
import net.wellavik.planner.ui.views.staticinputview.StaticInputView;

public final class ManageTaskBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormLabelView categoriesLabel;

  @NonNull
  public final FormLabelView periodsLabel;

  @NonNull
  public final CorporateLoadingView loadingView;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final LinearLayout categoriesLayout;

  @NonNull
  public final LinearLayout periodsLayout;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final StaticInputView descriptionInput;

  /**
   * nameInput and descriptionInput share the StaticInputView type and differ only by id,
   * siv_manage_task_name versus siv_manage_task_description.
   */
  @NonNull
  public final StaticInputView nameInput;

  /**
   * Cancel, done and title all come from bottom-sheet ids, so this screen's header reuses those
   * view ids.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView titleView;

  /**
   * Receives every view bind found but assigns only thirteen of them to fields.
   */
  public ManageTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormLabelView categoriesLabel, @NonNull FormLabelView periodsLabel,
      @NonNull CorporateLoadingView loadingView, @NonNull ImageView categoriesIcon,
      @NonNull ImageView dateIcon, @NonNull ImageView descriptionIcon, @NonNull ImageView titleIcon,
      @NonNull LinearLayout categoriesLayout, @NonNull LinearLayout periodsLayout,
      @NonNull LinearLayout descriptionLayout, @NonNull StaticInputView descriptionInput,
      @NonNull StaticInputView nameInput, @NonNull ScrollView scrollView,
      @NonNull TextView cancelButton, @NonNull TextView doneButton, @NonNull TextView titleView,
      @NonNull View titleSeparator) {
    this.rootView = rootView;
    this.categoriesLabel = categoriesLabel;
    this.periodsLabel = periodsLabel;
    this.loadingView = loadingView;
    this.titleIcon = titleIcon;
    this.categoriesLayout = categoriesLayout;
    this.periodsLayout = periodsLayout;
    this.descriptionLayout = descriptionLayout;
    this.descriptionInput = descriptionInput;
    this.nameInput = nameInput;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.titleView = titleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: with false the inflater returns the layout's own ConstraintLayout root,
    // which bind needs, whereas attaching here would return parent instead.
    View root = inflater.inflate(AppLayouts.fragment_manage_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so the break leaves id at the failing one; with
    // cl_loading missing, for example, the two form labels pass and the message names cl_loading.
    missingId: {
      id = ViewIds.cfl_manage_task_categories;
      FormLabelView categoriesLabel = (FormLabelView) rootView.findViewById(id);
      if (categoriesLabel == null) {
        break missingId;
      }

      id = ViewIds.cfl_manage_task_periods;
      FormLabelView periodsLabel = (FormLabelView) rootView.findViewById(id);
      if (periodsLabel == null) {
        break missingId;
      }

      id = ViewIds.cl_loading;
      CorporateLoadingView loadingView = (CorporateLoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.iv_manage_task_categories;
      ImageView categoriesIcon = (ImageView) rootView.findViewById(id);
      if (categoriesIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_manage_task_date;
      ImageView dateIcon = (ImageView) rootView.findViewById(id);
      if (dateIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_manage_task_description;
      ImageView descriptionIcon = (ImageView) rootView.findViewById(id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_manage_task_title_icon;
      ImageView titleIcon = (ImageView) rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_manage_task_categories;
      LinearLayout categoriesLayout = (LinearLayout) rootView.findViewById(id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_manage_task_periods;
      LinearLayout periodsLayout = (LinearLayout) rootView.findViewById(id);
      if (periodsLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_manage_tasks_description;
      LinearLayout descriptionLayout = (LinearLayout) rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = ViewIds.siv_manage_task_description;
      StaticInputView descriptionInput = (StaticInputView) rootView.findViewById(id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = ViewIds.siv_manage_task_name;
      StaticInputView nameInput = (StaticInputView) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.sv_manage_task_scroll;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_sheet_cancel;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_sheet_done;
      TextView doneButton = (TextView) rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_sheet_title;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The separator is the last check; reaching the return means all seventeen lookups found a
      // view.
      id = ViewIds.v_bottom_sheet_title_separator;
      View titleSeparator = rootView.findViewById(id);
      if (titleSeparator == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly: several neighbours share
      // a type, and a swap such as cancelButton with doneButton would still compile.
      return new ManageTaskBinding((ConstraintLayout) rootView, categoriesLabel, periodsLabel,
          loadingView, categoriesIcon, dateIcon, descriptionIcon, titleIcon, categoriesLayout,
          periodsLayout, descriptionLayout, descriptionInput, nameInput, scrollView, cancelButton,
          doneButton, titleView, titleSeparator);
    }
    // Resolves the failing id to its resource name, for example one ending in
    // tv_bottom_sheet_done, and throws before any binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
