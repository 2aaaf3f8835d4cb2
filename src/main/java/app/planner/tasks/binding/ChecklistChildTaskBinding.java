/*
 * Maps the checklist child task layout onto typed fields, including a nested CheckListItemBinding
 * for an included legacy item. There is no inflate here, so callers inflate the layout and pass
 * its LinearLayout root to bind. bind looks up nine ids in a fixed order, stops at the first one
 * missing and throws a NullPointerException naming it. Otherwise it builds the binding, which
 * stores every found view except the check container.
 */
package app.planner.tasks.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CheckListItemBinding;
import app.di2.ViewIds;

import net.wellavik.planner.ui.views.check.CheckView;

public final class ChecklistChildTaskBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ConstraintLayout childTask;

  /**
   * Holds the result of CheckListItemBinding.bind on the included legacy view, not the view
   * itself.
   */
  @NonNull
  public final CheckListItemBinding legacyTask;

  @NonNull
  public final ImageView ribbonIcon;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView obvabexView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView titleView;

  public ChecklistChildTaskBinding(@NonNull LinearLayout rootView, @NonNull CheckView checkView,
      @NonNull ConstraintLayout childTask, @NonNull CheckListItemBinding legacyTask,
      @NonNull ImageView ribbonIcon, @NonNull TextView dateView,
      @NonNull TextView obvabexView, @NonNull TextView tagView, @NonNull TextView titleView,
      @NonNull View vCheckContainer) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.childTask = childTask;
    this.legacyTask = legacyTask;
    this.ribbonIcon = ribbonIcon;
    this.dateView = dateView;
    this.obvabexView = obvabexView;
    this.tagView = tagView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistChildTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.cv_check;
      CheckView checkView = (CheckView) rootView.findViewById(id);
      if (checkView == null) {
        break missingId;
      }

      id = ViewIds.item_checklist_child_task;
      ConstraintLayout childTask = (ConstraintLayout) rootView.findViewById(id);
      if (childTask == null) {
        break missingId;
      }

      id = ViewIds.item_checklist_child_task_legacy;
      // Fetched as a plain View because it is only handed on to CheckListItemBinding.bind below.
      View legacyTask = rootView.findViewById(id);
      if (legacyTask == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception this nested bind throws surfaces ahead of
      // a missing ribbon, date, tag or title view.
      CheckListItemBinding binding_legacyTask = CheckListItemBinding.bind(legacyTask);

      id = ViewIds.iv_ribbon;
      ImageView ribbonIcon = (ImageView) rootView.findViewById(id);
      if (ribbonIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView dateView = (TextView) rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = ViewIds.tv_obvabex;
      TextView obvabexView = (TextView) rootView.findViewById(id);
      if (obvabexView == null) {
        break missingId;
      }

      id = ViewIds.tv_tag;
      TextView tagView = (TextView) rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The check container is required: a null here aborts binding even though the constructor
      // does not keep it.
      id = ViewIds.v_check_container;
      View vCheckContainer = rootView.findViewById(id);
      if (vCheckContainer == null) {
        break missingId;
      }

      return new ChecklistChildTaskBinding((LinearLayout) rootView, checkView, childTask,
          binding_legacyTask, ribbonIcon, dateView, obvabexView, tagView, titleView,
          vCheckContainer);
    }
    // id holds whichever lookup failed, e.g. tv_tag when checkView through obvabexView were all
    // found; getResourceName turns it into the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
