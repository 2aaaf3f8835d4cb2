/*
 * Binds the task chip filter strip under a LinearLayout root: a ChipGroup, a HorizontalScrollView
 * and a title. bind looks up the chip group, the scroll view and the title in that order and
 * throws on the first missing id. Otherwise it builds the binding, with the root also serving as
 * container. The title must exist for binding to succeed, but no field keeps it.
 */
package app.planner.tasks.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.chip.ChipGroup;

import app.di2.ViewIds;

public final class TaskChipFiltersBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Always the same object as the view passed to bind, not a separately found child.
   */
  @NonNull
  public final LinearLayout container;

  public TaskChipFiltersBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tasksChipFiltersTitle,
      @NonNull LinearLayout taskChipFiltersContainer) {
    this.chipGroup = chipGroup;
    this.scrollView = scrollView;
    this.container = taskChipFiltersContainer;
  }

  @NonNull
  public static TaskChipFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.cg_tasks_chip_filters;
      ChipGroup chipGroup = (ChipGroup) rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.sv_tasks_filters;
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_tasks_chip_filters_title;
      TextView tasksChipFiltersTitle = (TextView) rootView.findViewById(id);
      if (tasksChipFiltersTitle == null) {
        break missingId;
      }

      // No lookup is needed here, so this step cannot fail except through the cast.
      LinearLayout taskChipFiltersContainer = (LinearLayout) rootView;

      return new TaskChipFiltersBinding((LinearLayout) rootView, chipGroup, scrollView,
          tasksChipFiltersTitle, taskChipFiltersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
