/*
 * Binds a sheet whose LinearLayout root holds a header container, a title, a cancel label and an
 * embedded add-guest options view. bind checks the outer IDs first. It then passes the nested view
 * to AddGuestOptionsBinding.bind, whose own lookups run only inside that subtree.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

public final class GuestOptionsSheetBinding {
	@NonNull
	public final TextView cancel;

	@NonNull
	public final AddGuestOptionsBinding addGuestOptions;

	public GuestOptionsSheetBinding(@NonNull LinearLayout rootView,
	@NonNull ConstraintLayout headerContainer, @NonNull TextView title, @NonNull TextView cancel,
	@NonNull AddGuestOptionsBinding addGuestOptions) {
		this.cancel = cancel;
		this.addGuestOptions = addGuestOptions;
	}

	@NonNull
	public static GuestOptionsSheetBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewIds.header_container;
			ConstraintLayout headerContainer = rootView.findViewById(id);
			if (headerContainer == null) {
				break missingId;
			}

			id = ViewIds.title;
			TextView title = rootView.findViewById(id);
			if (title == null) {
				break missingId;
			}

			id = ViewIds.tv_bottom_sheet_cancel;
			TextView cancel = rootView.findViewById(id);
			if (cancel == null) {
				break missingId;
			}

			id = ViewIds.view_add_guest_options;
			View viewAddGuestOptions = rootView.findViewById(id);
			if (viewAddGuestOptions == null) {
				break missingId;
			}
			// A missing view inside the nested options throws from the inner bind with its own ID.
			// For those views, the outer error path below is never reached.
			AddGuestOptionsBinding addGuestOptions = AddGuestOptionsBinding.bind(viewAddGuestOptions);

			return new GuestOptionsSheetBinding((LinearLayout) rootView, headerContainer, title,
					cancel,addGuestOptions);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
