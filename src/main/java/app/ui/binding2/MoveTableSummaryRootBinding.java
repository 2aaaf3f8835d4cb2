/*
 * Binds the same row shape as MoveTableSummaryBinding, requiring the
 * tv_holder_move_table_summary_title view. It keeps the LinearLayout root instead of the title and
 * exposes it through getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.di2.ViewIds;

public final class MoveTableSummaryRootBinding {
  @NonNull
  public final LinearLayout rootView;

  public MoveTableSummaryRootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHolderMoveTableSummaryTitle) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveTableSummaryRootBinding bind(@NonNull View rootView) {
    // With only one lookup, id can hold just one value when the block is left, so any failure
    // message names tv_holder_move_table_summary_title.
    int id;
    missingId: {
      id = ViewIds.tv_holder_move_table_summary_title;
      TextView tvHolderMoveTableSummaryTitle = rootView.findViewById(id);
      if (tvHolderMoveTableSummaryTitle == null) {
        break missingId;
      }

      return new MoveTableSummaryRootBinding((LinearLayout) rootView,
          tvHolderMoveTableSummaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
