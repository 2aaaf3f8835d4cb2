/*
 * Binds the task type row, a LinearLayout holding a section arrow icon and a value TextView. bind
 * requires ivSectionArrow and then tv_task_type_value, and throws with the first missing one's
 * resource name. The resulting binding exposes the value text, and the root itself as
 * taskTypeContainer; the arrow is checked but not kept.
 */
package app.planner.tasks.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.di2.ViewIds;

public final class TaskTypeBinding {
  @NonNull
  public final TextView taskTypeValue;

  @NonNull
  public final LinearLayout taskTypeContainer;

  public TaskTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSectionArrow,
      @NonNull TextView taskTypeValue, @NonNull LinearLayout taskTypeContainer) {
    this.taskTypeValue = taskTypeValue;
    this.taskTypeContainer = taskTypeContainer;
  }

  @NonNull
  public static TaskTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.ivSectionArrow;
      ImageView ivSectionArrow = (ImageView) rootView.findViewById(id);
      if (ivSectionArrow == null) {
        break missingId;
      }

      id = ViewIds.tv_task_type_value;
      TextView taskTypeValue = (TextView) rootView.findViewById(id);
      if (taskTypeValue == null) {
        break missingId;
      }

      // The container is the root view cast again, so it needs no id of its own and
      // taskTypeContainer equals the view passed to bind.
      LinearLayout taskTypeContainer = (LinearLayout) rootView;

      return new TaskTypeBinding((LinearLayout) rootView, ivSectionArrow, taskTypeValue,
          taskTypeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
