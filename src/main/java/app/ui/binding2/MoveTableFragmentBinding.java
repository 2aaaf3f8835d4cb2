/*
 * Binds a move-table layout whose root is a ConstraintLayout. bind checks six child views by ID
 * and throws with the first missing one's resource name. It uses the root itself as the content
 * layout. The constructor then keeps only the loading view, the list and the cancel text as
 * fields. The action bar, title and separator must exist for bind to succeed, but they are not
 * reachable from the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;

import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public final class MoveTableFragmentBinding {
  @NonNull
  public final CorporateLoadingView loading;

  @NonNull
  public final RecyclerView rvFragmentMoveTableList;

  @NonNull
  public final TextView tvFragmentMoveTableCancel;

  /**
   * The parameter moveTableList is stored under the field name rvFragmentMoveTableList, and cancel
   * under tvFragmentMoveTableCancel. The other five parameters are not assigned.
   */
  public MoveTableFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFragmentMoveTableActionBar,
      @NonNull CorporateLoadingView loading, @NonNull ConstraintLayout moveTableContent,
      @NonNull RecyclerView moveTableList, @NonNull TextView cancel, @NonNull TextView title,
      @NonNull View separator) {
    this.loading = loading;
    this.rvFragmentMoveTableList = moveTableList;
    this.tvFragmentMoveTableCancel = cancel;
  }

  @NonNull
  public static MoveTableFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = ViewIds.cl_fragment_move_table_action_bar;
      ConstraintLayout clFragmentMoveTableActionBar = rootView.findViewById(id);
      if (clFragmentMoveTableActionBar == null) {
        break missingId;
      }

      id = ViewIds.cl_loading;
      CorporateLoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly and stands for the content layout.
      // Because this cast comes after only two lookups, a root of another type throws
      // ClassCastException before the remaining four IDs are checked.
      ConstraintLayout moveTableContent = (ConstraintLayout) rootView;

      id = ViewIds.rv_fragment_move_table_list;
      RecyclerView moveTableList = rootView.findViewById(id);
      if (moveTableList == null) {
        break missingId;
      }

      id = ViewIds.tv_fragment_move_table_cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = ViewIds.tv_fragment_move_table_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.v_fragment_move_table_separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      return new MoveTableFragmentBinding((ConstraintLayout) rootView, clFragmentMoveTableActionBar,
          loading, moveTableContent, moveTableList, cancel, title, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
