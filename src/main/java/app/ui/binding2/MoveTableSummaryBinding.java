/*
 * Binds a LinearLayout row that must contain a title view under
 * tv_holder_move_table_summary_title, and exposes that title as its only field. bind throws,
 * naming that ID, if the title is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.di2.ViewIds;

public final class MoveTableSummaryBinding {
	@NonNull
	public final TextView tvHolderMoveTableSummaryTitle;

	public MoveTableSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
		this.tvHolderMoveTableSummaryTitle = title;
	}

	@NonNull
	public static MoveTableSummaryBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewIds.tv_holder_move_table_summary_title;
			TextView title = rootView.findViewById(id);
			if (title == null) {
				break missingId;
			}

			// The root must be a LinearLayout; a root of another class fails this cast even when
			// the title was found.
			return new MoveTableSummaryBinding((LinearLayout) rootView, title);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
