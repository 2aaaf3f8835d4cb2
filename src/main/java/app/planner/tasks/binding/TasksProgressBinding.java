/*
 * Binds the task progress layout, a ConstraintLayout with a ProgressBar and a counter TextView.
 * bind finds pb_tasks_progress and then tv_tasks_counter, throwing a NullPointerException with the
 * first missing one's resource name. Otherwise it returns a binding exposing those two views.
 */
package app.planner.tasks.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

public final class TasksProgressBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView counterView;

  public TasksProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView counterView,
      @NonNull ConstraintLayout clTasksProgress) {
    this.progressBar = progressBar;
    this.counterView = counterView;
  }

  @NonNull
  public static TasksProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.pb_tasks_progress;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_tasks_counter;
      TextView counterView = (TextView) rootView.findViewById(id);
      if (counterView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as clTasksProgress; neither is stored, but the
      // casts still require a ConstraintLayout root.
      return new TasksProgressBinding((ConstraintLayout) rootView, progressBar, counterView,
          (ConstraintLayout) rootView);
    }
    // If both children are absent, the message names pb_tasks_progress, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
