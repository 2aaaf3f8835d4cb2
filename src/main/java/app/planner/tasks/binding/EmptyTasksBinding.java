/*
 * Binds the empty-tasks layout, which requires only the iv_empty_tasks image. bind checks that
 * image and then builds a binding whose one field, clEmptyTasks, is the ConstraintLayout root
 * itself.
 */
package app.planner.tasks.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

public final class EmptyTasksBinding {
  @NonNull
  public final ConstraintLayout clEmptyTasks;

  public EmptyTasksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyTasksIcon,
      @NonNull ConstraintLayout clEmptyTasks) {
    this.clEmptyTasks = clEmptyTasks;
  }

  @NonNull
  public static EmptyTasksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iv_empty_tasks;
      ImageView emptyTasksIcon = (ImageView) rootView.findViewById(id);
      if (emptyTasksIcon == null) {
        break missingId;
      }

      // The root is passed twice, so clEmptyTasks ends up equal to the view given to bind; a root
      // that is not a ConstraintLayout fails with ClassCastException here.
      return new EmptyTasksBinding((ConstraintLayout) rootView, emptyTasksIcon,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
