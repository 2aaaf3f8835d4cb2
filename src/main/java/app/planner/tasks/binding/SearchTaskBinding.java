/*
 * Binds the task search layout: a search EditText, a back icon and a task list RecyclerView.
 * Callers inflate it themselves and pass its LinearLayout root to bind. bind checks the three ids
 * in order and throws naming the first missing one. The root must be a LinearLayout but is not
 * stored.
 */
package app.planner.tasks.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;

public final class SearchTaskBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView taskList;

  public SearchTaskBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView backIcon, @NonNull RecyclerView taskList) {
    this.searchInput = searchInput;
    this.backIcon = backIcon;
    this.taskList = taskList;
  }

  @NonNull
  public static SearchTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.et_search_task_input;
      EditText searchInput = (EditText) rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.iv_search_task_back;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.rv_search_task_list;
      RecyclerView taskList = (RecyclerView) rootView.findViewById(id);
      if (taskList == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root; a root of another type throws
      // ClassCastException even when all three children exist.
      return new SearchTaskBinding((LinearLayout) rootView, searchInput, backIcon, taskList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
